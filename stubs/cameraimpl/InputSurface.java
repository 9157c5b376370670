// Stand-in for CameraX's reprocessing input surface (renamed cameraimpl.InputSurface).
package cameraimpl;

public class InputSurface {
}
