/*
 * Supplies a value on demand through get(); ScopedProvider implements it.
 */
package app.di;

public interface Lazy<T> {
    T get();
}
