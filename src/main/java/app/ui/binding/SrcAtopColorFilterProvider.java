package app.ui.binding;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import lazyvalue.LazyValue;

/**
 * Builds a SRC_ATOP filter in the icon color only when first requested, tinting the opaque pixels
 * and keeping their alpha.
 */
public final class SrcAtopColorFilterProvider implements LazyValue {
    public final int $iconColor;

    public SrcAtopColorFilterProvider(int iconColor) {
        this.$iconColor = iconColor;
    }

    @Override // lazyvalue.LazyValue
    public final PorterDuffColorFilter getValue() {
        return new PorterDuffColorFilter(this.$iconColor, PorterDuff.Mode.SRC_ATOP);
    }
}
