// Stand-in for an analytics event recorder (shortened name): hands events to its sink.
package events;

public final class EventRecorder {
    /** Where recorded events go. */
    public interface Sink {
        void record(long timestampMs, String accountId, byte[] payload);
    }

    public final Sink sink;

    public EventRecorder(Sink sink) {
        this.sink = sink;
    }
}
