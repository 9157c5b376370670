// Stand-in for the transport runtime's SQLiteEventStore (shortened name kb.l_2): events kept in
// SQLite per transport context, with their metadata, read back in batches.
package kb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class l_2 {
    public static final cb.b_2 h = new cb.b_2("proto");

    private final SQLiteDatabase database;
    public final Config g;

    /** A store on database, whose tables it makes when missing. */
    public l_2(SQLiteDatabase database, Config config) {
        this.database = database;
        this.g = config;
        database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, "
                + "timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    public SQLiteDatabase b() {
        return database;
    }

    /** The id of the context's row, or null when it has none. */
    public static Long c(SQLiteDatabase database, fb.k_2 context) {
        Cursor cursor = database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)});
        return (Long) f(cursor, rows -> ((Cursor) rows).moveToFirst() ? ((Cursor) rows).getLong(0) : null);
    }

    /** What function makes of cursor; the cursor is closed after. */
    public static Object f(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The next batch of the context's events, with their metadata, read in one transaction. */
    public Iterable<h_2> G(fb.k_2 context) {
        database.beginTransaction();
        try {
            @SuppressWarnings("unchecked")
            Iterable<h_2> events = (Iterable<h_2>) new app.callback.FragmentCallback(0, this, context).apply(database);
            database.setTransactionSuccessful();
            return events;
        } finally {
            database.endTransaction();
        }
    }

    /** The contexts that have stored events, each once. */
    @SuppressWarnings("unchecked")
    public Iterable<runtime.TransportContext> loadActiveContexts() {
        return (Iterable<runtime.TransportContext>) new app.bridge.CallbackFactory(1).apply(database);
    }

    /** A function of a cursor or database. */
    public interface a_2 {
        Object apply(Object value);
    }

    /** One metadata pair of an event. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }

    /** The store's limits. */
    public static final class Config {
        private final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        /** The most events one batch reads. */
        public int c() {
            return loadBatchSize;
        }
    }
}
