package app.di;

/**
 * Supplies a value each time get is called; ScopedProvider caches the first one.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
