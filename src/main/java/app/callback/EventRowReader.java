/*
 * Turns event rows of one transport context into PersistedEvent entries appended to the list given
 * at construction, which is the real output; apply returns null. Every event gets the context from
 * the constructor, not from the row.
 */
package app.callback;

import android.database.Cursor;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.List;

/** Reads the event store's event rows into persisted events of one context. */
public final class EventRowReader implements SQLiteEventStore.Function {
    private final SQLiteEventStore store;
    private final List<PersistedEvent> events;
    private final TransportContext context;

    public EventRowReader(SQLiteEventStore store, List<PersistedEvent> events, TransportContext context) {
        this.store = store;
        this.events = events;
        this.context = context;
    }

    /** Columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline. */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // Each row yields an EventInternal with transport name, event millis, uptime millis
            // and a payload always tagged PROTOBUF_ENCODING that holds the blob of column 5.
            EventInternal event = EventInternal.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3))
                    .setEncodedPayload(new EncodedPayload(SQLiteEventStore.PROTOBUF_ENCODING, cursor.getBlob(5)))
                    .build();
            // The row id from column 0 becomes the persisted event's id, paired with the fixed
            // context.
            events.add(PersistedEvent.create(cursor.getLong(0), context, event));
        }
        return null;
    }
}
