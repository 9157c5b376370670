// Stand-in for Compose's ComposeUiNode (shortened name l2.e_2): its companion's node constructor
// and the setters of a node's measure policy, composition locals and key hash.
package l2;

import android.widget.LinearLayout;

public final class e_2 {
    private e_2() {
    }

    public static final class a_2 {
        /** A node: a LinearLayout its measure policy orients. */
        public static final androidx.compose.ui.node.e_2$a b_4 = LinearLayout::new;
        /** Sets the measure policy: the orientation and gravity of the node's children. */
        public static final e_2$a_2$a f_4 = (node, policy) -> {
            ((LinearLayout) node).setOrientation(((j2.b0_2) policy).orientation);
            ((LinearLayout) node).setGravity(((j2.b0_2) policy).gravity);
        };
        /** Sets the composition locals: views take none. */
        public static final e_2$a_2$a e_4 = (node, locals) -> {
        };
        /** Sets the composite key hash: views keep none. */
        public static final e_2$a_2$a i = (node, hash) -> {
        };

        private a_2() {
        }
    }
}
