// Stand-in for the transport runtime's SQLiteEventStore (the code calls its private helpers):
// events kept in SQLite per transport context, with their metadata, read back in batches.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;

public final class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    private final SQLiteDatabase database;
    public final EventStoreConfig config;

    /** A store on database, whose tables it makes when missing. */
    public SQLiteEventStore(SQLiteDatabase database, EventStoreConfig config) {
        this.database = database;
        this.config = config;
        database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, "
                + "timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    public SQLiteDatabase getDb() {
        return database;
    }

    /** The id of the context's row, or null when it has none. */
    public static Long getTransportContextId(SQLiteDatabase database, TransportContext transportContext) {
        // Matches backend and priority only; the runtime's store also requires the extras to
        // match.
        Cursor cursor = database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{transportContext.backendName, String.valueOf(transportContext.priority)});
        return tryWithCursor(cursor, rows -> rows.moveToFirst() ? rows.getLong(0) : null);
    }

    /** What function makes of cursor; the cursor is closed after. */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The next batch of the context's events, with their metadata, read in one transaction. */
    public Iterable<PersistedEvent> loadBatch(TransportContext transportContext) {
        database.beginTransaction();
        try {
            @SuppressWarnings("unchecked")
            Iterable<PersistedEvent> events = (Iterable<PersistedEvent>) new app.callback.FragmentCallback(0, this, transportContext).apply(database);
            database.setTransactionSuccessful();
            return events;
        } finally {
            database.endTransaction();
        }
    }

    /** The contexts that have stored events, each once. */
    @SuppressWarnings("unchecked")
    public Iterable<TransportContext> loadActiveContexts() {
        return (Iterable<TransportContext>) new app.bridge.CallbackFactory(1).apply(database);
    }

    /** A function of a cursor or database. */
    public interface Function<T, U> {
        U apply(T input);
    }

    /** One metadata pair of an event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
