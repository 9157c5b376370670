package app.callback;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/** Reads the event store's event rows into persisted events of one context. */
public final class EventRowReader implements kb.l_2.a_2 {
    private final kb.l_2 store;
    private final List<kb.h_2> events;
    private final fb.k_2 context;

    public EventRowReader(kb.l_2 store, List<kb.h_2> events, fb.k_2 context) {
        this.store = store;
        this.events = events;
        this.context = context;
    }

    /** Columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline. */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            fb.a_2 event = new fb.a_2(cursor.getString(1), cursor.getLong(2), cursor.getBlob(5), Collections.emptyMap());
            events.add(new kb.b_2(cursor.getLong(0), context, event));
        }
        return null;
    }
}
