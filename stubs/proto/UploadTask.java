// Stand-in for ML Kit's event upload (shortened name): hands the event to its logger.
package proto;

public final class UploadTask implements Runnable {
    private final EventLogger logger;
    private final ClientEvent event;
    private final EventType type;
    private final String loggingId;

    public UploadTask(EventLogger logger, ClientEvent event, EventType type, String loggingId) {
        this.logger = logger;
        this.event = event;
        this.type = type;
        this.loggingId = loggingId;
    }

    @Override
    public void run() {
        logger.log(event, type, loggingId);
    }
}
