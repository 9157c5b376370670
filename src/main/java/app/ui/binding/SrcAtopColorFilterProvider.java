/*
 * Lazily supplies a color filter that draws the stored icon color over the drawable's existing
 * pixels with SRC_ATOP, keeping their alpha shape; each invoke builds a new filter.
 */
package app.ui.binding;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import kotlin.jvm.functions.Function0;

public final class SrcAtopColorFilterProvider implements Function0<PorterDuffColorFilter> {
    public final int $iconColor;

    public SrcAtopColorFilterProvider(int iconColor) {
        this.$iconColor = iconColor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final PorterDuffColorFilter invoke() {
        return new PorterDuffColorFilter(this.$iconColor, PorterDuff.Mode.SRC_ATOP);
    }
}
