// Stand-in for Media3's ListenerSet roles (renamed events.ListenerRegistry), handing on to i5.o_2's.
package events;

import media.Flags;

public final class ListenerRegistry {
    public interface Event extends i5.o_2.a_2 {
    }

    public interface IterationFinished {
        void dispatchEvent(Object listener, Flags flags);
    }
}
