// Stand-in for CameraX's MainThreadAsyncHandler.
package androidx.camera.core.impl.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadAsyncHandler {
    public static Handler getInstance() {
        // A new plain Handler each call, unlike CameraX's one shared asynchronous Handler.
        return new Handler(Looper.getMainLooper());
    }
}
