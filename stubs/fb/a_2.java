// Stand-in for the transport runtime's EventInternal (shortened name fb.a_2): one event and its metadata.
package fb;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public final String transportName;
    public final long eventMillis;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public a_2(String transportName, long eventMillis, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    /** A builder starting from this event. */
    public a_3 i() {
        return new a_3(this);
    }

    public static final class a_3 {
        private final a_2 event;
        private final Map<String, String> metadata;

        a_3(a_2 event) {
            this.event = event;
            this.metadata = new HashMap<>(event.metadata);
        }

        /** Adds one metadata pair. */
        public a_3 a(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public a_2 b() {
            return new a_2(event.transportName, event.eventMillis, event.payload, metadata);
        }
    }
}
