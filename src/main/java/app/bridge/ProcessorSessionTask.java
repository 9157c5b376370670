/*
 * Responds to a Preview session error by rebuilding the preview pipeline from the camera id,
 * config and size captured at construction. It then installs the new session config and calls
 * notifyReset.
 */
package app.bridge;

import android.util.Size;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;

public final class ProcessorSessionTask implements SessionConfig.ErrorListener {
    public final Preview this$0;
    public final String val$cameraId;
    public final PreviewConfig val$config;
    public final Size val$size;

    public ProcessorSessionTask(Preview useCase, String cameraId, PreviewConfig config, Size size) {
        this.this$0 = useCase;
        this.val$cameraId = cameraId;
        this.val$config = config;
        this.val$size = size;
    }

    @Override
    public final void onError() {
        // Unlike the capture task, nothing is released first; the rebuild happens only when
        // isCurrentCamera(cameraId) returns true.
        if (this.this$0.isCurrentCamera(this.val$cameraId)) {
            this.this$0.updateSessionConfig(this.this$0.createPipeline(this.val$cameraId, this.val$config, this.val$size).build());
            // notifyReset follows updateSessionConfig, so the reset is signaled after the new
            // config is in place.
            this.this$0.notifyReset();
        }
    }
}
