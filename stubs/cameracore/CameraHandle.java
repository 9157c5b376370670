// Stand-in for CameraX's Camera (shortened name): the bound camera's control and info.
package cameracore;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;

public final class CameraHandle {
    private final CameraInfo info = new CameraInfo();
    private final CameraControl control = new CameraControl(info);

    public CameraControl getCameraControl() {
        return control;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }
}
