// Stand-in for Media3's Assertions (shortened name i5.a_2).
package i5;

public final class a_2 {
    private a_2() {
    }

    /** Throws IllegalStateException unless expression holds. */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Throws IllegalArgumentException unless expression holds. */
    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
