// Stand-in for CameraX's camera2 CaptureSession (renamed camera.CaptureSession).
package camera;

public class CaptureSession {
    public boolean released;

    public void release() {
        released = true;
    }
}
