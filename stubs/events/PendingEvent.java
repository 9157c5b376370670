// Stand-in for a queued analytics event (shortened name).
package events;

public final class PendingEvent {
    public final String accountId;
    public final long timestampMs;
    public final byte[] payload;

    public PendingEvent(String accountId, long timestampMs, byte[] payload) {
        this.accountId = accountId;
        this.timestampMs = timestampMs;
        this.payload = payload;
    }
}
