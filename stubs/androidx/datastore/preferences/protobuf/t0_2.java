// Stand-in for Compose's composite key hash update (shortened name t0_2 in this package).
package androidx.datastore.preferences.protobuf;

public final class t0_2 {
    private t0_2() {
    }

    public static void j(int hash, f1.j_2 composer, int key, l2.e_2$a_2$a setter) {
        setter.a(composer.node(), hash);
    }
}
