// Stand-in for CameraX's CameraSelector; the plain device has one camera.
package androidx.camera.core;

public final class CameraSelector {
    /** The back camera. */
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
