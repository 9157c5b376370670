package app.proto;

import java.util.List;
import java.util.RandomAccess;

/**
 * WrappedList over a delegate list with fast indexed access.
 */
public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    /**
     * Pass only lists with fast indexed access, since the RandomAccess marker claims it for the
     * delegate.
     */
    public RandomAccessWrappedList(AbstractListMultimap owner, Object key, List list, WrappedCollection ancestor) {
        super(owner, key, list, ancestor);
    }
}
