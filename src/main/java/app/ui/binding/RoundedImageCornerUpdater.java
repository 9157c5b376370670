/*
 * Recomputes a SelectableRoundedImageView's corner radii before each draw from a percentage kept
 * in a view tag. The applied radius is cached in a second tag, so the radii are reapplied only
 * when the value changes.
 */
package app.ui.binding;

import android.view.ViewTreeObserver;

import com.joooonho.SelectableRoundedImageView;

import li.yapp.sdk.R;

public final class RoundedImageCornerUpdater implements ViewTreeObserver.OnPreDrawListener {
    public final SelectableRoundedImageView $this_setCornerRadiusPercent;

    public RoundedImageCornerUpdater(SelectableRoundedImageView $this) {
        this.$this_setCornerRadiusPercent = $this;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        Object tag = this.$this_setCornerRadiusPercent.getTag(R.id.selectableRoundedImageViewCornerRadiusPercent);
        float currentRadius = 0.0f;
        // A missing or non-Float tag counts as 0, which yields radius 0.
        if (!(tag instanceof Float)) {
            tag = null;
        }
        Float percentTag = (Float) tag;
        float radiusPercent = percentTag != null ? percentTag.floatValue() : 0.0f;
        // Pixels are divided by density because the radius is applied in dp; example: a 300 by 200
        // px view at density 2 with 0.1 gives 200 × 0.1 / 2 = 10 dp.
        float radius = (Math.min(this.$this_setCornerRadiusPercent.getWidth(), this.$this_setCornerRadiusPercent.getHeight()) * radiusPercent) / this.$this_setCornerRadiusPercent.getContext().getResources().getDisplayMetrics().density;
        Object tag2 = this.$this_setCornerRadiusPercent.getTag(R.id.selectableRoundedImageViewCornerRadius);
        if (!(tag2 instanceof Float)) {
            tag2 = null;
        }
        Float radiusTag = (Float) tag2;
        // Without a cached value the current radius is taken as 0, so a computed 0 skips the
        // update.
        if (radiusTag != null) {
            currentRadius = radiusTag.floatValue();
        }
        if (currentRadius != radius) {
            this.$this_setCornerRadiusPercent.setCornerRadiiDP(radius, radius, radius, radius);
            // Caching the applied value here is what lets later pre-draw passes skip redundant
            // updates.
            this.$this_setCornerRadiusPercent.setTag(R.id.selectableRoundedImageViewCornerRadius, Float.valueOf(radius));
            this.$this_setCornerRadiusPercent.invalidate();
            return true;
        }
        return true;
    }
}
