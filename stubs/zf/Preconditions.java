// Stand-in for Dagger's Preconditions (shortened name zf.Preconditions): the null check on @Provides results.
package zf;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns value, or throws NullPointerException when a @Provides method gave null. */
    public static <T> T h(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }
}
