/*
 * Keeps a CardView's corner radius at a fixed fraction of its shorter side, recomputing it before
 * every draw so the radius follows size changes.
 */
package app.ui.binding;

import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

public final class CardCornerRadiusUpdater implements ViewTreeObserver.OnPreDrawListener {
    public final CardView $this_setCardCornerRadiusPercent;
    public final float $radiusPercent;

    public CardCornerRadiusUpdater(CardView $this, float $radiusPercent) {
        this.$this_setCardCornerRadiusPercent = $this;
        this.$radiusPercent = $radiusPercent;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Example: a 200 by 100 view with fraction 0.5 gets radius 50.
        float size = Math.min(this.$this_setCardCornerRadiusPercent.getWidth(), this.$this_setCardCornerRadiusPercent.getHeight()) * this.$radiusPercent;
        // The radius is set only when it differs; both branches return true, so the pending draw
        // always proceeds.
        if (this.$this_setCardCornerRadiusPercent.getRadius() != size) {
            this.$this_setCardCornerRadiusPercent.setRadius(size);
            return true;
        }
        return true;
    }
}
