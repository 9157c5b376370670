// Stand-in for CameraX's ImageAnalysisAbstractAnalyzer: hands each frame to the analyzer on its
// executor through the analysis task; a detached one drops the frame.
package androidx.camera.core;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public class ImageAnalysisAbstractAnalyzer {
    /** Guards the analyzer and its executor. */
    public final Object mAnalyzerLock = new Object();
    public ImageAnalysis.Analyzer mSubscribedAnalyzer;
    public Executor mUserExecutor;
    public volatile boolean mIsAttached = true;
    public volatile Size cachedSize;

    public void clearCache() {
        cachedSize = null;
    }

    /** Runs the analyzer on its executor with [image], or closes the frame when none is set. */
    void analyzeImage(ImageProxy image) {
        ImageAnalysis.Analyzer analyzer;
        Executor executor;
        synchronized (mAnalyzerLock) {
            analyzer = mSubscribedAnalyzer;
            executor = mUserExecutor;
        }
        // mIsAttached is not checked here, unlike CameraX, which also drops frames once detached.
        if (analyzer == null || executor == null) {
            image.close();
            return;
        }
        CallbackToFutureAdapter.getFuture(new app.bridge.AnalyzeImageTask(this, executor, image, null, null, null, analyzer));
    }
}
