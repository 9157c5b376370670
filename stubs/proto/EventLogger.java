// Stand-in for ML Kit's event logger (shortened name): keeps the events it is given, in order.
package proto;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventLogger {
    private final String loggingId;
    public final List<EventType> logged = new CopyOnWriteArrayList<>();

    public EventLogger(String loggingId) {
        this.loggingId = loggingId;
    }

    public String getLoggingId() {
        return loggingId;
    }

    void log(ClientEvent event, EventType type, String loggingId) {
        logged.add(type);
    }
}
