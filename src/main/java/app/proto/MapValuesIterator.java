/*
 * Wraps an iterator of Map.Entry objects and yields each entry's value instead of the entry.
 */
package app.proto;

import java.util.Iterator;
import java.util.Map;

public final class MapValuesIterator extends TransformingIterator {
    public MapValuesIterator(Iterator it) {
        super(it, 0);
    }

    @Override
    public final Object transform(Object entry) {
        // Every element must be a Map.Entry, otherwise this throws ClassCastException.
        return ((Map.Entry) entry).getValue();
    }
}
