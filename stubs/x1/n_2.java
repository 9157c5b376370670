// Stand-in for Compose's Rgb colour space (shortened name x1.n_2): its range and its transfer
// function, which takes values clamped to the range.
package x1;

import app.bridge.DispatchingCallback;

public final class n_2 {
    /** The range's lower and upper ends. */
    public final float e;
    public final float f;
    /** The transfer function as given. */
    public final h_2 n;
    /** The transfer function on values clamped to the range. */
    public final h_2 o = new DispatchingCallback(1, this);

    public n_2(float min, float max, h_2 transfer) {
        this.e = min;
        this.f = max;
        this.n = transfer;
    }
}
