// Stand-in for Compose's MeasurePolicy (shortened name j2.b0_2): how a node lines up its children.
package j2;

public final class b0_2 {
    public final int orientation;
    public final int gravity;

    public b0_2(int orientation, int gravity) {
        this.orientation = orientation;
        this.gravity = gravity;
    }
}
