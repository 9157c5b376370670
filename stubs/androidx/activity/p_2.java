// Stand-in for Compose's composer helpers (shortened name androidx.activity.p_2): the composite key
// hash of the place being composed and the wrong-applier failure.
package androidx.activity;

public final class p_2 {
    private p_2() {
    }

    public static int s(f1.j_2 composer) {
        return System.identityHashCode(composer.node());
    }

    public static void w() {
        throw new IllegalStateException("Invalid applier");
    }
}
