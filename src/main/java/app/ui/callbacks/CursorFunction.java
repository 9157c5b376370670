package app.ui.callbacks;

import android.database.Cursor;

/** Whether a query found any row. */
public final class CursorFunction implements kb.l_2.a_2 {
    @Override
    public Object apply(Object cursor) {
        return ((Cursor) cursor).getCount() > 0;
    }
}
