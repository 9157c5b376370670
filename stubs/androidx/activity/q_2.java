// Stand-in for Hilt's entry point lookup (shortened name q_2), handing on to Hilt's EntryPoints.
package androidx.activity;

import dagger.hilt.EntryPoints;

public final class q_2 {
    private q_2() {
    }

    /** The component (or the holder of one) seen as the given entry point. */
    public static <T> T r(Class<T> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }
}
