// Stand-in for CameraX's CameraCharacteristicsCompat (renamed compat.CharacteristicsCompat), handing
// on to the platform's characteristics.
package compat;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
