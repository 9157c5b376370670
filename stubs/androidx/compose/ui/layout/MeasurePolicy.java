// Stand-in for Compose's MeasurePolicy: how a node lines up its children.
package androidx.compose.ui.layout;

public final class MeasurePolicy {
    public final int orientation;
    public final int gravity;

    public MeasurePolicy(int orientation, int gravity) {
        this.orientation = orientation;
        this.gravity = gravity;
    }
}
