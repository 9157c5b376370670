// Stand-in for Compose's ColumnKt (shortened name u0.m_2): a column's measure policy.
package u0;

import android.widget.LinearLayout;

public final class m_2 {
    private m_2() {
    }

    public static j2.b0_2 a(b_2 arrangement, r1.a_2 alignment, f1.j_2 composer) {
        return new j2.b0_2(LinearLayout.VERTICAL, alignment.gravity);
    }
}
