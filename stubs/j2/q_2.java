// Stand-in for Compose's LayoutKt (shortened name j2.q_2): materializerOf, which applies a modifier
// to the node being composed.
package j2;

public final class q_2 {
    private q_2() {
    }

    public static m1.a_2 b(androidx.compose.ui.Modifier modifier) {
        return new m1.a_2(modifier);
    }
}
