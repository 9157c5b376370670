/*
 * A List view over one key's values in an AbstractListMultimap, forwarding each operation to the
 * delegate list. Operations that change the size also adjust the owner's totalSize. After a
 * change, addToMap runs when the list goes from empty to non-empty, and removeIfEmpty runs after a
 * removal. subList views share the same owner and key and point to the top-level view as their
 * ancestor.
 */
package app.proto;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedList extends WrappedCollection implements List {
    /**
     * Kept with its concrete type so totalSize can be updated directly.
     */
    public final AbstractListMultimap owner;

    @Override
    public final ListIterator listIterator() {
        checkNotEmpty();
        return new WrappedListIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        checkNotEmpty();
        // The start index is passed through unchanged to WrappedListIterator.
        return new WrappedListIterator(this, i);
    }

    public WrappedList(AbstractListMultimap abstractListMultimap, Object obj, List list, WrappedCollection ancestor) {
        super(abstractListMultimap, obj, list, ancestor);
        this.owner = abstractListMultimap;
    }

    @Override
    public final void add(int i, Object obj) {
        checkNotEmpty();
        // Emptiness is sampled before the add, since afterwards the list is never empty. If add
        // throws, totalSize stays as it was.
        boolean isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(i, obj);
        this.owner.totalSize++;
        if (isEmpty) {
            addToMap();
        }
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // An empty input returns false before touching the list or the count.
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = ((List) this.delegate).addAll(i, collection);
        if (addAll) {
            int size2 = this.delegate.size();
            AbstractListMultimap abstractListMultimap = this.owner;
            // The count grows by the actual change in size: going from 2 to 5 elements adds 3.
            abstractListMultimap.totalSize = (size2 - size) + abstractListMultimap.totalSize;
            // Only a list that was empty before the add needs addToMap.
            if (size == 0) {
                addToMap();
                return true;
            }
        }
        return addAll;
    }

    @Override
    public final Object get(int i) {
        checkNotEmpty();
        return ((List) this.delegate).get(i);
    }

    @Override
    public final int indexOf(Object obj) {
        checkNotEmpty();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkNotEmpty();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override
    public final Object remove(int i) {
        checkNotEmpty();
        Object remove = ((List) this.delegate).remove(i);
        // Decremented only after remove succeeds; an invalid index throws first and leaves the
        // count unchanged.
        this.owner.totalSize--;
        removeIfEmpty();
        return remove;
    }

    @Override
    public final Object set(int i, Object obj) {
        checkNotEmpty();
        // set replaces in place, so neither the size nor totalSize changes.
        return ((List) this.delegate).set(i, obj);
    }

    @Override
    public final List subList(int i, int i2) {
        checkNotEmpty();
        List subList = ((List) this.delegate).subList(i, i2);
        // Nested sublists all share the top-level view as ancestor instead of chaining through
        // each other.
        WrappedCollection ancestor = this.ancestor;
        if (ancestor == null) {
            ancestor = this;
        }
        AbstractListMultimap abstractListMultimap = this.owner;
        Object obj = this.key;
        // A RandomAccess sublist, such as one from an ArrayList, gets a RandomAccessWrappedList so
        // the view keeps that marker.
        return subList instanceof RandomAccess ? new RandomAccessWrappedList(abstractListMultimap, obj, subList, ancestor) : new WrappedList(abstractListMultimap, obj, subList, ancestor);
    }
}
