// Stand-in for CameraX's CaptureConfig (renamed cameraimpl.CaptureRequestConfig): one capture request.
package cameraimpl;

public class CaptureRequestConfig {
}
