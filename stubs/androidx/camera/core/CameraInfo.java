// Stand-in for CameraX's CameraInfo: the plain camera has a flash unit and reports its torch.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {
    final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    /**
     * Always true here; CameraX reports the device's real flash.
     */
    public boolean hasFlashUnit() {
        return true;
    }
}
