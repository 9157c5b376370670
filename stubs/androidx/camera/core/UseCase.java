// Stand-in for CameraX's UseCase: bound to one camera, with the session config it asks of it.
package androidx.camera.core;

import androidx.camera.core.impl.SessionConfig;

public abstract class UseCase {
    public String boundCameraId;
    public SessionConfig sessionConfig;
    public int resets;
    /** 1 once the use case is active. */
    public int mState;

    public boolean isCurrentCamera(String cameraId) {
        return cameraId != null && cameraId.equals(boundCameraId);
    }

    public void updateSessionConfig(SessionConfig config) {
        sessionConfig = config;
    }

    public void notifyReset() {
        // Only counts; CameraX tells the camera to reset the use case.
        resets++;
    }

    /** Tells the camera the use case's state changed; an active one takes frames. */
    public void notifyState() {
    }
}
