// Stand-in for CameraX's CameraSelector (shortened name); the plain device has one camera.
package cameracore;

public final class CameraSelection {
    /** The back camera. */
    public static final CameraSelection DEFAULT = new CameraSelection();

    private CameraSelection() {
    }
}
