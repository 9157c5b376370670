// Stand-in for the renamed tagged logger logging.Logger; writes through android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Whether messages at this android.util.Log priority are written for the tag. */
    public boolean isLoggable(int priority) {
        return Log.isLoggable(tag, priority);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
