// Stand-in for CameraX's Preview use case: each pipeline it builds asks its surface provider for a
// surface; the plain camera draws no preview.
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;

import app.bridge.ProcessorSessionTask;
import app.bridge.SwitchRunnable;

public final class Preview extends UseCase {
    public SurfaceProvider mSurfaceProvider;
    public SurfaceRequest mCurrentSurfaceRequest;

    private Preview() {
    }

    public SessionConfig.Builder createPipeline(String cameraId, PreviewConfig config, Size size) {
        mCurrentSurfaceRequest = new SurfaceRequest(size);
        if (mSurfaceProvider != null) {
            // Asks the provider at once on this thread; CameraX calls it on the provider's
            // executor.
            new SwitchRunnable(2, this, mCurrentSurfaceRequest).run();
        }
        return new SessionConfig.Builder().addSurface(mCurrentSurfaceRequest.mInternalDeferrableSurface)
                .addErrorListener(new ProcessorSessionTask(this, cameraId, config, size));
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
