// Stand-in for CameraX's image analysis processor base (shortened name f_2).
package androidx.camera.core;

import android.util.Size;

public class f_2 {
    /** False once the use case is detached: frames are then dropped. */
    public volatile boolean attached = true;
    /** The size of the last analyzed frame, kept for its buffers. */
    public volatile Size cachedSize;

    /** Clears the cache. */
    public void d() {
        cachedSize = null;
    }
}
