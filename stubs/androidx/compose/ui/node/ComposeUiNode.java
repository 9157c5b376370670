// Stand-in for Compose's ComposeUiNode: its companion's node constructor and the setters of a
// node's measure policy, composition locals and key hash. A node is a view its children go into.
package androidx.compose.ui.node;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNode {
    public static final Companion Companion = new Companion();

    private ComposeUiNode() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** A node: a LinearLayout its measure policy orients. */
        public Function1<Context, ViewGroup> getConstructor() {
            return LinearLayout::new;
        }

        /** Sets the measure policy: the orientation and gravity of the node's children. */
        public Function2<ViewGroup, MeasurePolicy, Unit> getSetMeasurePolicy() {
            return (node, policy) -> {
                ((LinearLayout) node).setOrientation(policy.orientation);
                ((LinearLayout) node).setGravity(policy.gravity);
                return Unit.INSTANCE;
            };
        }

        /** Sets the composition locals: views take none. */
        public Function2<ViewGroup, CompositionLocalMap, Unit> getSetResolvedCompositionLocals() {
            // Dropped here; Compose keeps the locals on the node.
            return (node, locals) -> Unit.INSTANCE;
        }

        /** Sets the composite key hash: views keep none. */
        public Function2<ViewGroup, Integer, Unit> getSetCompositeKeyHash() {
            return (node, hash) -> Unit.INSTANCE;
        }
    }
}
