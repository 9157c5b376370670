// Stand-in for CameraX's CameraControl: switches the plain camera's torch.
package androidx.camera.core;

public final class CameraControl {
    private final CameraInfo info;

    public CameraControl(CameraInfo info) {
        this.info = info;
    }

    /**
     * Returns nothing and never fails, unlike CameraX, which returns a future.
     */
    public void enableTorch(boolean torch) {
        info.torchState.postValue(torch ? TorchState.ON : TorchState.OFF);
    }
}
