// Stand-in for the renamed graphics scale graphics.Scale: horizontal and vertical factors.
package graphics;

public final class Scale {
    public final float x;
    public final float y;

    public Scale(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
