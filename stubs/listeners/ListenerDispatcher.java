// Stand-in for Media3's listener set (renamed listeners.ListenerDispatcher, not served): the
// event it hands to each listener.
package listeners;

public final class ListenerDispatcher {
    private ListenerDispatcher() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
