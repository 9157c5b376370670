/*
 * Holds an optional wrapper around an Android LogSessionId, a type the platform provides from API
 * 31 on. The no-argument constructor leaves the wrapper null and is allowed only below API 31. The
 * other two constructors store a wrapper, either one built from a session id or one given
 * directly.
 */
package app.callback;

import android.media.metrics.LogSessionId;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class AudioSessionHolder {
    public final SessionIdWrapper sessionIdWrapper;

    public AudioSessionHolder() {
        this((SessionIdWrapper) null);
        // Throws IllegalStateException on API 31 or later, so callers there must pass a session
        // id.
        Assertions.checkState(Util.SDK_INT < 31);
    }

    public AudioSessionHolder(LogSessionId logSessionId) {
        this(new SessionIdWrapper(logSessionId));
    }

    public AudioSessionHolder(SessionIdWrapper sessionIdWrapper) {
        this.sessionIdWrapper = sessionIdWrapper;
    }

    public static final class SessionIdWrapper {
        public static final int UNSET_ID;
        public final LogSessionId logSessionId;

        static {
            UNSET_ID = 0;
            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public SessionIdWrapper(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }

    // LogSessionId only exists from API 31 on, so the wrapper is touched only there.
    static {
        if (Util.SDK_INT < 31) {
            new AudioSessionHolder();
        } else {
            int unsetId = SessionIdWrapper.UNSET_ID;
        }
    }
}
