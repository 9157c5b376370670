// Stand-in for Compose's Rgb colour space (shortened name x1.n_2): its range and its transfer
// function, which takes values clamped to the range.
package x1;

import app.bridge.DispatchingCallback;

public final class n_2 {
    public final float e;
    public final float f;
    public final h_2 n;
    public final h_2 o = new DispatchingCallback(1, this);

    public n_2(float min, float max, h_2 transfer) {
        this.e = min;
        this.f = max;
        this.n = transfer;
    }
}
