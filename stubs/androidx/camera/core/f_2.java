// Stand-in for CameraX's image analysis processor base (shortened name f_2).
package androidx.camera.core;

import android.util.Size;

public class f_2 {
    public volatile boolean attached = true;
    public volatile Size cachedSize;

    public void d() {
        cachedSize = null;
    }
}
