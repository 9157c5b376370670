/*
 * Turns the transport contexts query result into a list of TransportContext, one per row in cursor
 * order; an empty cursor gives an empty list.
 */
package app.callback;

import android.database.Cursor;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.List;

/** Reads the rows of the transport contexts query (_id, backend_name, priority, extras) into contexts. */
public final class ContextRowReader implements SQLiteEventStore.Function {
    public final int kind;

    public ContextRowReader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Only the backend name (column 1) and priority (column 2) are passed to
            // TransportContext.
            contexts.add(new TransportContext(cursor.getString(1), cursor.getInt(2)));
        }
        return contexts;
    }
}
