package app.proto;

/**
 * A multimap: each key maps to a collection of values.
 */
public interface MultimapView {
    /**
     * Stores a value under the key; returns whether the multimap changed.
     */
    boolean put(Object key, Long value);
}
