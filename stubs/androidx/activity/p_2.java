// Stand-in for a shortened helper name (androidx.activity.p_2) that the code calls for CameraX's
// thread and precondition checks.
package androidx.activity;

import android.os.Looper;

public final class p_2 {
    private p_2() {
    }

    public static void m() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static void i(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
