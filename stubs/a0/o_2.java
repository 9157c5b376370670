// Stand-in for CameraX's MainThreadAsyncHandler (shortened name a0.o_2).
package a0;

import android.os.Handler;
import android.os.Looper;

public final class o_2 {
    public static Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
