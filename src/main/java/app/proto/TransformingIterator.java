package app.proto;

import java.util.Iterator;

/**
 * Iterator handing out each element of a backing iterator after passing it through transform.
 */
public abstract class TransformingIterator implements Iterator {
    public final Iterator backing;

    /**
     * The int is a variant tag left by the compiled build; 0, the only one used, is this plain
     * transforming iterator.
     */
    public TransformingIterator(Iterator backing, int variant) {
        // variant is not stored and has no effect here.
        this.backing = backing;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public final Object next() {
        // transform runs on every call, and its results are not cached.
        return transform(backing.next());
    }

    @Override
    public final void remove() {
        // Removal goes to the backing iterator, so the element leaves the source too.
        backing.remove();
    }
}
