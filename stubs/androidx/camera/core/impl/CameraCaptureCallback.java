// Stand-in for CameraX's CameraCaptureCallback.
package androidx.camera.core.impl;

public class CameraCaptureCallback {
    public void onCaptureCompleted(CameraCaptureResult cameraCaptureResult) {
    }
}
