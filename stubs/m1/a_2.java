// Stand-in for Compose's ComposableLambda (shortened name m1.a_2) as a modifier's materializer:
// applies the modifier to the node being composed.
package m1;

public final class a_2 {
    private final androidx.compose.ui.Modifier modifier;

    public a_2(androidx.compose.ui.Modifier modifier) {
        this.modifier = modifier;
    }

    public Object invoke(Object updater, Object composer, Object changed) {
        modifier.applyTo(((f1.j_2) composer).node());
        return kotlin.Unit.INSTANCE;
    }
}
