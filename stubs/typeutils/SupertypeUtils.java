// Stand-in for kotlin-reflect's supertype helpers (renamed typeutils.SupertypeUtils): the constant
// the supertype walk reads.
package typeutils;

public final class SupertypeUtils {
    public static final int MODE = 0;

    private SupertypeUtils() {
    }
}
