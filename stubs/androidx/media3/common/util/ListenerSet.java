// Stand-in for Media3's ListenerSet (not served): its event and iteration-finished roles.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

public final class ListenerSet<T> {
    private ListenerSet() {
    }

    /** One event, told to each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }

    /** Told to each listener once the events of one iteration are sent, with their flags. */
    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }
}
