/*
 * Groups the event store's metadata rows by event id into the map given at construction, which is
 * the real output; apply itself returns null.
 */
package app.bridge;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Gathers the event store's metadata rows (event_id, name, value) into a set per event id. */
public final class MetadataCollector implements SQLiteEventStore.Function {
    public final int kind;
    private final Map<Long, Set<SQLiteEventStore.Metadata>> metadata;

    public MetadataCollector(int kind, Map<Long, Set<SQLiteEventStore.Metadata>> metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // Column 0 is the event id and columns 1 and 2 are the name and value; the first row
            // of an id creates its HashSet, and later rows of that id add to it.
            metadata.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>())
                    .add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
