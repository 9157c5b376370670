// Stand-in for CameraX's Threads: the main-thread check.
package androidx.camera.core.impl.utils;

import android.os.Looper;

public final class Threads {
    private Threads() {
    }

    /** Throws IllegalStateException unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
