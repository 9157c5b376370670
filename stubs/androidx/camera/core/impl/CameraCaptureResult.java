// Stand-in for CameraX's CameraCaptureResult: a completed capture's timestamp.
package androidx.camera.core.impl;

public class CameraCaptureResult {
    public final long timestamp;

    public CameraCaptureResult(long timestamp) {
        this.timestamp = timestamp;
    }
}
