// Stand-in for Compose's Composables: the composite key hash of the place being composed and the
// wrong-applier failure.
package androidx.compose.runtime;

public final class ComposablesKt {
    private ComposablesKt() {
    }

    public static int getCurrentCompositeKeyHash(Composer composer) {
        // All calls under one node share this value, and it changes each pass. Compose's hash is
        // per call position and stable across recompositions.
        return System.identityHashCode(composer.getNode());
    }

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }
}
