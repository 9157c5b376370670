// Stand-in for the renamed logging helper; writes through android.util.Log.
package logging;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "GoogleTagManager";

    private LogUtil() {
    }

    /** Logs, at the given android.util.Log priority, the place in the code that called it. */
    public static void log(int priority) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.println(priority, TAG, "at " + caller);
    }
}
