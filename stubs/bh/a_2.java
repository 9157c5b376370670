// Stand-in for Compose's Updater (shortened name bh.a_2): sets a value on the node being composed.
package bh;

public final class a_2 {
    private a_2() {
    }

    public static void r(f1.j_2 composer, Object value, l2.e_2$a_2$a setter) {
        setter.a(composer.node(), value);
    }
}
