// Stand-in for Compose's Rgb colour space (not served): its range and its electro-optical
// transfer function, which takes values clamped to the range.
package androidx.compose.ui.graphics.colorspace;

import app.bridge.DispatchingCallback;

public final class Rgb {
    public final float min;
    public final float max;
    public final DoubleFunction eotfOrig;
    public final DoubleFunction eotfFunc = new DispatchingCallback(1, this);

    public Rgb(float min, float max, DoubleFunction eotfOrig) {
        this.min = min;
        this.max = max;
        this.eotfOrig = eotfOrig;
    }
}
