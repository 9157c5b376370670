package app.proto;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Collection view of one key's values in a multimap. Edits write through to the backing map and
 * keep the multimap's total size; a view of part of another view (a sublist) leaves the map
 * updates to its outermost view, its ancestor.
 */
public class WrappedCollection extends AbstractCollection {
    public final AbstractListMultimap multimap;
    public final Object key;
    // The values read and edited; swapped for the map's collection when an empty view refreshes.
    public Collection delegate;
    // The outermost view this one is part of, or null when this is the outermost.
    public final WrappedCollection ancestor;
    // The ancestor's delegate when this view was made.
    private final Collection ancestorDelegate;

    public WrappedCollection(AbstractListMultimap multimap, Object key, Collection delegate, WrappedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        // A snapshot that checkNotEmpty compares against to detect the ancestor swapping its
        // delegate.
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    /**
     * Lets an empty view take up the collection the map now holds for its key (the key may have
     * been dropped and stored anew); fails once a sublist's ancestor has moved on that way.
     */
    final void checkNotEmpty() {
        if (ancestor != null) {
            ancestor.checkNotEmpty();
            // Compared after the ancestor has refreshed, so a swap it just made is caught too.
            if (ancestor.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            // An empty view may have been dropped from the map; if the key was stored again, this
            // view adopts the map's new collection.
            Collection current = (Collection) multimap.backingMap.get(key);
            // Null means the key is still absent, and the view keeps its own empty collection.
            if (current != null) {
                delegate = current;
            }
        }
    }

    /** Stores the outermost view's values under the key, once its first value went in. */
    final void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            // Stores the delegate itself, so later edits through this view are what the map holds.
            multimap.backingMap.put(key, delegate);
        }
    }

    /** Drops the key from the map once the outermost view has no values left. */
    final void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            // Only the outermost view decides, since its delegate holds every value of the key.
            multimap.backingMap.remove(key);
        }
    }

    @Override
    public int size() {
        checkNotEmpty();
        return delegate.size();
    }

    @Override
    public Iterator iterator() {
        checkNotEmpty();
        return new ValueIterator(this, delegate.iterator());
    }

    @Override
    public boolean add(Object value) {
        checkNotEmpty();
        // Read before adding, so only the change from empty to non-empty puts the key back in the
        // map.
        boolean wasEmpty = delegate.isEmpty();
        // A rejected add, such as one into a set already holding the value, leaves totalSize and
        // the map unchanged.
        if (!delegate.add(value)) {
            return false;
        }
        multimap.totalSize++;
        if (wasEmpty) {
            addToMap();
        }
        return true;
    }

    /** Iterator over a view's values; removing through it keeps the multimap's size and map. */
    static class ValueIterator implements Iterator {
        final WrappedCollection view;
        final Iterator it;
        // The view's values when iteration began; a view that has since taken up others is stale.
        private final Collection seen;

        ValueIterator(WrappedCollection view, Iterator it) {
            this.view = view;
            this.it = it;
            this.seen = view.delegate;
        }

        final void checkCurrent() {
            view.checkNotEmpty();
            // Stale when checkNotEmpty made the view adopt another collection during iteration.
            if (view.delegate != seen) {
                throw new ConcurrentModificationException();
            }
        }

        @Override
        public final boolean hasNext() {
            checkCurrent();
            return it.hasNext();
        }

        @Override
        public final Object next() {
            checkCurrent();
            return it.next();
        }

        @Override
        public final void remove() {
            // totalSize and the map change only after the inner remove succeeds; if it throws,
            // neither changes.
            it.remove();
            view.multimap.totalSize--;
            // Removing the key's last value drops the key from the map.
            view.removeIfEmpty();
        }
    }
}
