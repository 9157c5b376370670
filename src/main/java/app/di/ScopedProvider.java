package app.di;

import java.util.Objects;

/**
 * Caches the first value from the provider, and later calls return it without calling the provider
 * again. A null result is cached like any other.
 */
public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();

    /**
     * Volatile so the unlocked first read in get sees a fully published value.
     */
    public volatile Object instance = UNINITIALIZED;

    public volatile Provider<T> provider;

    public ScopedProvider(Provider<T> p) {
        provider = p;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Lazy<T> asLazy(P delegate) {
        if (delegate instanceof Lazy) {
            return (Lazy<T>) delegate;
        }
        return new ScopedProvider<T>(Objects.requireNonNull(delegate));
    }

    /**
     * Wraps the given provider so that its value is created only once. This is a no-op if the provider
     * is already scoped.
     */
    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> scoped(P provider) {
        // Avoids wrapping twice; asLazy likewise returns any Lazy unchanged.
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        return new ScopedProvider<T>(provider);
    }

    @SuppressWarnings("DoubleCheckedLocking")
    @Override
    public T get() {
        T result = (T) instance;
        // The fast path takes no lock once a value is set. Because synchronized is reentrant, a
        // recursive call from provider.get on the same thread still gets through, which is what
        // the check below catches.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = (T) instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    final Object oldInstance = instance;

                    // Lazy internal instances are not allowed to be re-entrant as it allows for different
                    // instances to be returned when called recursively.
                    if (oldInstance != UNINITIALIZED && oldInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + oldInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    instance = result;

                    // We no longer need to keep a reference to provider; Let it free
                    provider = null;
                }
            }
        }
        return result;
    }
}
