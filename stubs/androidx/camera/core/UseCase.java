// Stand-in for CameraX's UseCase: bound to one camera, with the session config it asks of it.
package androidx.camera.core;

public abstract class UseCase {
    public String boundCameraId;
    public z.j1_2 sessionConfig;
    public int resets;

    public boolean i(String cameraId) {
        return cameraId != null && cameraId.equals(boundCameraId);
    }

    public void w(z.j1_2 config) {
        sessionConfig = config;
    }

    public void k() {
        resets++;
    }
}
