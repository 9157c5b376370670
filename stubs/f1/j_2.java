// Stand-in for Compose's Composer as the decompiled composables call it (shortened name f1.j_2),
// handing on to the Compose stand-in's Composer: each pass composes all again, so nothing is
// skipped or reused, and a node is a view the next children are added to.
package f1;

import android.view.ViewGroup;

import androidx.compose.runtime.Composer;

public final class j_2 {
    private static final d_2 APPLIER = new d_2();

    public final Composer composer;

    public j_2(Composer composer) {
        this.composer = composer;
    }

    /** The node being composed. */
    public ViewGroup node() {
        return composer.getNode();
    }

    /** Whether unchanged content may be skipped (skipping): never. */
    public boolean s() {
        return false;
    }

    /** Skips to the group's end (skipToGroupEnd). */
    public void u() {
    }

    /** Starts a replaceable group (startReplaceableGroup); groups are not kept. */
    public void e(int key) {
    }

    /** Ends a replaceable group (endReplaceableGroup). */
    public void F() {
    }

    /** The composition locals in force (currentCompositionLocalMap). */
    public f2_2 x() {
        return f2_2.EMPTY;
    }

    /** The applier that adds nodes (applier). */
    public Object t() {
        return APPLIER;
    }

    /** Starts a reusable node (startReusableNode). */
    public void r() {
    }

    /** Whether nodes are being inserted (inserting): always, each pass builds its views anew. */
    public boolean l() {
        return true;
    }

    /** Creates the node (createNode) and makes it the node being composed. */
    public void f(androidx.compose.ui.node.e_2$a factory) {
        composer.startNode(factory.a(composer.getContext()));
    }

    /** Uses the existing node (useNode). */
    public void z() {
    }

    /** The value remembered here (rememberedValue): none, nothing is reused. */
    public Object g() {
        return null;
    }

    /** Ends the node (endNode). */
    public void G() {
        composer.endNode();
    }
}
