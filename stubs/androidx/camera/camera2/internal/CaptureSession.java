// Stand-in for CameraX's camera2 CaptureSession.
package androidx.camera.camera2.internal;

public class CaptureSession {
    public boolean released;

    /**
     * Only sets a flag; CameraX's release also closes the camera session and returns a future.
     */
    public void release() {
        released = true;
    }
}
