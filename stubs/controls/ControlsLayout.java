// Stand-in for Media3's player controls layout (renamed controls.ControlsLayout): a main row of
// controls, an overflow row and its button, and the extra panel's show and hide animations.
package controls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ControlsLayout {
    public final View rootView;
    public final ViewGroup basicControls;
    public final ViewGroup extraControls;
    public final View overflowButton;
    public final View leadingView;
    public final View extraPanel;
    public final ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1f, 0f);

    public ControlsLayout(View rootView, ViewGroup basicControls, ViewGroup extraControls, View overflowButton,
            View leadingView, View extraPanel) {
        this.rootView = rootView;
        this.basicControls = basicControls;
        this.extraControls = extraControls;
        this.overflowButton = overflowButton;
        this.leadingView = leadingView;
        this.extraPanel = extraPanel;
    }

    /** The view's width with its horizontal margins; 0 without a view. */
    public static int widthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            width += params.leftMargin + params.rightMargin;
        }
        return width;
    }
}
