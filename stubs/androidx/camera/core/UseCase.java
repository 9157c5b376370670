// Stand-in for CameraX's UseCase: bound to one camera, with the session config it asks of it.
package androidx.camera.core;

public abstract class UseCase {
    /** The id of the camera the use case is bound to, null while unbound. */
    public String boundCameraId;
    public z.j1_2 sessionConfig;
    /** How often the camera was told the use case was reset. */
    public int resets;

    /** Whether cameraId is the bound camera. */
    public boolean i(String cameraId) {
        return cameraId != null && cameraId.equals(boundCameraId);
    }

    /** Takes a new session config. */
    public void w(z.j1_2 config) {
        sessionConfig = config;
    }

    /** Tells the camera the use case was reset. */
    public void k() {
        resets++;
    }
}
