/*
 * Keeps several values per key by mapping each key to its own list in backingMap. A running value
 * count sits in totalSize. put creates a key's list when its first value arrives and clearAll
 * empties everything. WrappedList views change the same lists and update totalSize directly, so
 * every path that adds or removes values must keep that count equal to the lists' combined sizes.
 */
package app.proto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class AbstractListMultimap extends BaseMultimap implements Serializable {
    // Number of values stored across all keys.
    public transient int totalSize;
    public final transient Map backingMap;

    @Override
    public final boolean put(Object key, Long value) {
        // A missing entry means the key has no values yet. A new list with capacity 3 is stored
        // only after its first add succeeds, so the map never gains an empty list here.
        Map map = backingMap;
        Collection collection = (Collection) map.get(key);
        if (collection == null) {
            collection = new ArrayList(3);
            if (!collection.add(value)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            totalSize++;
            map.put(key, collection);
            return true;
        } else if (!collection.add(value)) {
            return false;
        } else {
            totalSize++;
            return true;
        }
    }

    public AbstractListMultimap(BackingMap backingMap) {
        // Only an empty map is accepted, so totalSize can start at 0 and still match the stored
        // lists; a non-empty map throws IllegalArgumentException.
        if (backingMap.isEmpty()) {
            this.backingMap = backingMap;
            return;
        }
        throw new IllegalArgumentException();
    }

    public final void clearAll() {
        Map map = this.backingMap;
        // Each list is cleared before the map itself, so anything still holding one of these lists
        // also sees it empty.
        for (Collection collection : (Collection<Collection>) map.values()) {
            collection.clear();
        }
        map.clear();
        this.totalSize = 0;
    }
}
