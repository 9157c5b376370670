// Stand-in for CameraX's CameraCaptureCallback (renamed cameraimpl.CameraCallback).
package cameraimpl;

public class CameraCallback {
}
