// Stand-in for a shortened cursor function of the transport runtime (f5.w_2): kind 3 reads the rows
// of the transport contexts query into contexts.
package f5;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import runtime.TransportContext;

public final class w_2 implements kb.l_2.a_2 {
    private final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            contexts.add(new TransportContext(cursor.getString(1), cursor.getInt(2)));
        }
        return contexts;
    }
}
