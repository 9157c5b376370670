/*
 * Reports whether a query returned any rows, as a Boolean.
 */
package app.ui.callbacks;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/** Whether a query found any row. */
public final class CursorFunction implements SQLiteEventStore.Function {
    @Override
    public Object apply(Object cursor) {
        // An empty cursor gives false, and the rows themselves are never read.
        return ((Cursor) cursor).getCount() > 0;
    }
}
