package app.bridge;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Gathers the event store's metadata rows (event_id, name, value) into a set per event id. */
public final class MetadataCollector implements kb.l_2.a_2 {
    public final int kind;
    private final Map<Long, Set<kb.l_2.b_2>> metadata;

    public MetadataCollector(int kind, Map<Long, Set<kb.l_2.b_2>> metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            metadata.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>())
                    .add(new kb.l_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
