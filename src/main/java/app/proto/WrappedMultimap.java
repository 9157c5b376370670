package app.proto;

/**
 * Multimap extension that exposes a List view.
 */
public interface WrappedMultimap extends MultimapView {
    /**
     * Returns the list view of values stored under the given key.
     */
    WrappedList wrappedList(Object obj);
}
