// Stand-in for CameraX's ImageAnalysis use case: its analyzer type and the pipeline it builds on a
// camera; once active, each frame the bound camera takes goes to its analyzer.
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.SessionConfig;

import app.bridge.CaptureSessionTask;

public final class ImageAnalysis extends UseCase {
    public final ImageAnalysisAbstractAnalyzer mImageAnalysisAbstractAnalyzer = new ImageAnalysisAbstractAnalyzer();
    /** Guards the analyzer. */
    public final Object mAnalysisLock = new Object();
    /** The analyzer set by the app. */
    public Analyzer mSubscribedAnalyzer;
    /** The pipeline's surface, null while none is built. */
    public ImmediateSurface mDeferrableSurface;
    public final ImageAnalysisConfig config;

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }

    /** A pipeline on cameraId: a surface of size for the frames, rebuilt on a session error. */
    public SessionConfig.Builder createPipeline(String cameraId, ImageAnalysisConfig config, Size size) {
        mDeferrableSurface = new ImmediateSurface(size);
        return new SessionConfig.Builder().addSurface(mDeferrableSurface)
                .addErrorListener(new CaptureSessionTask(this, cameraId, config, size));
    }

    /** A frame from the bound camera. */
    public void deliver(ImageProxy image) {
        if (mState != 1) {
            image.close();
            return;
        }
        mImageAnalysisAbstractAnalyzer.analyzeImage(image);
    }

    /** Receives each frame of an image analysis use case; it must close the frame when done. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private final MutableOptionsBundle mMutableConfig = new MutableOptionsBundle();

        public MutableOptionsBundle getMutableConfig() {
            return mMutableConfig;
        }
    }
}
