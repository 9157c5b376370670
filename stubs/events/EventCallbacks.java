// Stand-in for the renamed event callbacks events.EventCallbacks: the handler given an event's
// value (an error, for a failed load).
package events;

public final class EventCallbacks {
    private EventCallbacks() {
    }

    public interface Handler {
        void accept(Object value);
    }
}
