/*
 * Handles an error reported for an ImageAnalysis capture session. On the main thread it releases
 * the deferrable surface and clears the analyzer's cache. It can then build a fresh pipeline for
 * the same camera id, config and size and install it. The fields are captured at construction, so
 * the rebuild uses the values of the failed session.
 */
package app.bridge;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;

public final class CaptureSessionTask implements SessionConfig.ErrorListener {
    public final ImageAnalysis this$0;
    public final String val$cameraId;
    public final ImageAnalysisConfig val$config;
    public final Size val$size;

    public CaptureSessionTask(ImageAnalysis analysis, String cameraId, ImageAnalysisConfig config, Size size) {
        this.this$0 = analysis;
        this.val$cameraId = cameraId;
        this.val$config = config;
        this.val$size = size;
    }

    @Override
    public final void onError() {
        // Fails fast when not on the main thread; the state below is changed without any lock.
        Threads.checkMainThread();
        ImmediateSurface surface = this.this$0.mDeferrableSurface;
        if (surface != null) {
            surface.close();
            // Nulling the field after close keeps a later error or rebuild from closing the same
            // surface again.
            this.this$0.mDeferrableSurface = null;
        }
        this.this$0.mImageAnalysisAbstractAnalyzer.clearCache();
        // The session is rebuilt only when isCurrentCamera(cameraId) returns true; otherwise the old state stays
        // cleared.
        if (this.this$0.isCurrentCamera(this.val$cameraId)) {
            this.this$0.updateSessionConfig(this.this$0.createPipeline(this.val$cameraId, this.val$config, this.val$size).build());
            // notifyReset is called only after updateSessionConfig has installed the rebuilt
            // config.
            this.this$0.notifyReset();
        }
    }
}
