// Stand-in for Media3's player controls layout (renamed controls.ControlsLayout): a main row of
// controls, an overflow row and its button, and the extra panel's show and hide animations.
package controls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ControlsLayout {
    public View rootView;
    public ViewGroup basicControls;
    public ViewGroup extraControls;
    public View overflowButton;
    public View leadingView;
    public View extraPanel;
    public final ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1f, 0f);

    /** The view's width with its horizontal margins; 0 without a view. */
    public static int widthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return view.getWidth() + ((ViewGroup.MarginLayoutParams) params).leftMargin + ((ViewGroup.MarginLayoutParams) params).rightMargin;
        }
        return view.getWidth();
    }
}
