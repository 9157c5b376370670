/*
 * Checks that list views handed out by a list multimap write each edit through to the backing map
 * and keep totalSize in step. This covers plain, iterator and sublist edits, and the key appearing
 * with its first value and disappearing with its last. ListMultimap builds its views over a
 * BackingMap and starts from an empty map, as AbstractListMultimap requires. The tests read
 * backingMap and totalSize directly to see each edit's effect.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.junit.Test;

public class WrappedListTest {
    /** A list multimap handing out list views the way the program's WrappedMultimap does. */
    static final class ListMultimap extends AbstractListMultimap implements WrappedMultimap {
        ListMultimap() {
            super(new BackingMap());
        }

        @Override
        public WrappedList wrappedList(Object key) {
            List values = (List) backingMap.get(key);
            return new RandomAccessWrappedList(this, key, values == null ? new ArrayList() : values, null);
        }
    }

    @Test
    public void viewEditsWriteThroughAndKeepTotalSize() {
        ListMultimap m = new ListMultimap();
        m.put("a", 1L);
        m.put("a", 2L);
        m.put("b", 3L);
        WrappedList a = m.wrappedList("a");
        a.add(1, 5L);
        a.set(0, 9L);
        assertTrue(a.addAll(3, Arrays.asList(6L, 7L)));
        assertEquals(Arrays.asList(9L, 5L, 2L, 6L, 7L), m.backingMap.get("a"));
        // Starting from a = [1, 2], add(1, 5) gives [1, 5, 2], set(0, 9) gives [9, 5, 2], and
        // addAll at 3 appends 6 and 7. Five values in a plus one in b make 6.
        assertEquals(6, m.totalSize);
        // Removing index 1 returns 5. The list iterator then steps over 2 and inserts 8 after it,
        // bringing the total back to 6.
        assertEquals(5L, a.remove(1));
        ListIterator it = a.listIterator(1);
        it.next();
        it.add(8L);
        assertEquals(Arrays.asList(9L, 2L, 8L, 6L, 7L), m.backingMap.get("a"));
        assertEquals(6, m.totalSize);
        Iterator plain = a.iterator();
        plain.next();
        // Removing through a plain iterator drops 9 and lowers the total as well.
        plain.remove();
        assertEquals(5, m.totalSize);
        assertEquals(Arrays.asList(2L, 8L, 6L, 7L), a);
    }

    @Test
    public void firstValueAddsKeyAndLastRemovedDropsIt() {
        ListMultimap m = new ListMultimap();
        WrappedList view = m.wrappedList("k");
        // An empty addAll reports no change and leaves the key absent.
        assertFalse(view.addAll(0, new ArrayList()));
        assertFalse(m.backingMap.containsKey("k"));
        view.add(0, 1L);
        assertEquals(Arrays.asList(1L), m.backingMap.get("k"));
        // Removing the last value drops the key from the map.
        view.remove(0);
        assertFalse(m.backingMap.containsKey("k"));
        assertEquals(0, m.totalSize);
        // The emptied view takes up the list a later put stores; iterators made before go stale.
        Iterator stale = view.iterator();
        m.put("k", 2L);
        assertEquals(2L, view.get(0));
        assertThrows(ConcurrentModificationException.class, stale::hasNext);
        // A fresh list iterator inserts at the front, giving [3, 2] and a total of 2.
        view.listIterator().add(3L);
        assertEquals(Arrays.asList(3L, 2L), m.backingMap.get("k"));
        assertEquals(2, m.totalSize);
    }

    @Test
    public void subListEditsReachMultimap() {
        ListMultimap m = new ListMultimap();
        for (long v = 1; v <= 4; v++) {
            m.put("k", v);
        }
        WrappedList view = m.wrappedList("k");
        List middle = view.subList(1, 3);
        // middle covers [2, 3] at view positions 1 and 2, so inserting at its index 0 puts 10 at
        // view index 1.
        middle.add(0, 10L);
        assertEquals(Arrays.asList(1L, 10L, 2L, 3L, 4L), m.backingMap.get("k"));
        List inner = middle.subList(0, 2);
        // inner is [10, 2]; clearing it leaves [1, 3, 4] and lowers the total by two.
        inner.clear();
        assertEquals(Arrays.asList(1L, 3L, 4L), m.backingMap.get("k"));
        assertEquals(3, m.totalSize);
        view.subList(0, 3).clear();
        // Clearing all three remaining values removes the key.
        assertFalse(m.backingMap.containsKey("k"));
        assertEquals(0, m.totalSize);
    }

    @Test
    public void clearAllEmptiesHeldViewsAndNeedsEmptyMap() {
        ListMultimap m = new ListMultimap();
        m.put("a", 1L);
        WrappedList a = m.wrappedList("a");
        // clearAll also empties views already held and resets the total.
        m.clearAll();
        assertTrue(a.isEmpty());
        assertEquals(0, m.totalSize);
        BackingMap full = new BackingMap();
        full.put("x", new ArrayList<>());
        // Building a multimap over a map that already has entries is refused.
        assertThrows(IllegalArgumentException.class, () -> new AbstractListMultimap(full) {});
    }

    @Test
    public void mapValuesIteratorGivesValuesAndRemovesEntries() {
        BackingMap map = new BackingMap();
        List<Object> values = new ArrayList<>(Arrays.asList(1L));
        map.put("a", values);
        // The iterator yields each entry's value list, and remove deletes that whole entry from
        // the map.
        Iterator it = new MapValuesIterator(map.entrySet().iterator());
        assertEquals(values, it.next());
        it.remove();
        assertFalse(it.hasNext());
        assertTrue(map.isEmpty());
    }
}
