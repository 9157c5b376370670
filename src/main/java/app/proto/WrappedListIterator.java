/*
 * List iterator over one key's values in a multimap list view. Every list-iterator call first
 * confirms that the view still uses the collection it started with. Adding through it raises the
 * multimap's total size and, when the list was empty, stores the key in the backing map.
 */
package app.proto;

import java.util.List;
import java.util.ListIterator;

/**
 * List iterator over a WrappedList; adding or removing through it keeps the multimap's size and map.
 */
public final class WrappedListIterator extends WrappedCollection.ValueIterator implements ListIterator {
    public WrappedListIterator(WrappedList list) {
        super(list, ((List) list.delegate).listIterator());
    }

    public WrappedListIterator(WrappedList list, int index) {
        super(list, ((List) list.delegate).listIterator(index));
    }

    /**
     * checkCurrent throws ConcurrentModificationException once the view has taken up another
     * collection.
     */
    private ListIterator current() {
        checkCurrent();
        return (ListIterator) it;
    }

    @Override
    public boolean hasPrevious() {
        return current().hasPrevious();
    }

    @Override
    public Object previous() {
        return current().previous();
    }

    @Override
    public int nextIndex() {
        return current().nextIndex();
    }

    @Override
    public int previousIndex() {
        return current().previousIndex();
    }

    @Override
    public void set(Object value) {
        current().set(value);
    }

    @Override
    public void add(Object value) {
        // Emptiness is read before the insert, because an add into an empty list is the one that
        // must put the key into the backing map.
        boolean wasEmpty = view.isEmpty();
        current().add(value);
        view.multimap.totalSize++;
        if (wasEmpty) {
            view.addToMap();
        }
    }
}
