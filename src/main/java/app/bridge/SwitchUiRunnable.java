/*
 * Dispatches on kind to a camera or UI action on the target: stopping a recording, releasing a
 * capture session, releasing and closing a deferrable surface, re-fitting a controls layout,
 * installing a surface texture, closing a category, clearing a busy flag, or updating stamp card
 * state. The layout case first moves overflow controls back to the main row and measures it. If
 * the row is too wide, it moves leading controls into overflow until the row fits; if it already
 * fits, it starts hiding a visible extra panel.
 */
package app.bridge;

import android.animation.ValueAnimator;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;

import controls.ControlsLayout;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;

public final class SwitchUiRunnable implements Runnable {

	public final int kind;
	public final Object target;

	public SwitchUiRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				{
					((VideoCapture) target).stopRecording();
					break;
				}
			case 1:
				{
					// getClass fails fast with NullPointerException on a null target before
					// release is attempted.
					CaptureSession _this = (CaptureSession) target;
					_this.getClass();
					_this.release();
					break;
				}
			case 2:
				{
					DeferrableSurface _this = (DeferrableSurface) target;
					_this.release();
					_this.close();
					break;
				}
			case 3:
				{
					/*
					 * Moves controls between the main row and the overflow row so that the main row fits the
					 * available width.
					 */
					ControlsLayout holder = (ControlsLayout) target;
					ViewGroup main = holder.basicControls;
					// Without both rows there is nothing to rearrange, so this case ends without
					// changing anything.
					if (main != null) {
						ViewGroup overflow = holder.extraControls;
						if (overflow != null) {
							View screen = holder.rootView;
							// Available width is the root width minus horizontal padding; for
							// example, a width of 1080 with 24 padding on each side gives 1032.
							int targetWidth = screen.getWidth() - screen.getPaddingLeft() - screen.getPaddingRight();
							// Return all overflow controls except the last child to the main row.
							while (overflow.getChildCount() > 1) {
								// Taking index count minus 2 leaves the last overflow child in
								// place while moving the others, in order, to the front of the
								// main row; for example, overflow [A,B,C] moves B and then A,
								// leaving [C] and a main row starting A, B.
								int index = overflow.getChildCount() - 2;
								View child = overflow.getChildAt(index);
								overflow.removeViewAt(index);
								main.addView(child, 0);
							}
							View seek = holder.overflowButton;
							if (seek != null) {
								// The overflow button is hidden by default and shown again only if
								// the row turns out too wide.
								seek.setVisibility(View.GONE);
							}
							// Width is the leading view plus every main child except the last; for
							// example, leading 100 with children 200, 300 and 400 gives 600,
							// leaving out the final 400.
							int width = ControlsLayout.widthWithMargins(holder.leadingView);
							int j = main.getChildCount() - 1;
							for (int j_start = 0; j_start < j; j_start++) {
								width += ControlsLayout.widthWithMargins(main.getChildAt(j_start));
							}
							if (width > targetWidth) {
								if (seek != null) {
									// Once the row is too wide, the button becomes visible, so its
									// own width is added to the row total.
									seek.setVisibility(View.VISIBLE);
									width += ControlsLayout.widthWithMargins(seek);
								}
								ArrayList<View> collapse = new ArrayList<View>();
								// Collects children from the front, subtracting each width until
								// the total fits; for example, 1200 against 1032 with a first
								// child of 200 drops to 1000 after one child. The last child is
								// never collected because i stays below j.
								for (int i = 0; i < j; i++) {
									View action = main.getChildAt(i);
									width -= ControlsLayout.widthWithMargins(action);
									collapse.add(action);
									if (width <= targetWidth) {
										break;
									}
								}
								if (!collapse.isEmpty()) {
									// Collection ran from index 0 without gaps, so a single
									// removeViews call detaches exactly the collected children.
									main.removeViews(0, collapse.size());
									for (int i = 0; i < collapse.size(); i++) {
										// Each view goes just before the last overflow child, so
										// the collected controls keep their order and that child
										// stays last; for example, [C] becomes [X,C] and then
										// [X,Y,C].
										int max = overflow.getChildCount() - 1;
										overflow.addView(collapse.get(i), max);
									}
								}
								// Returning here skips the panel-hiding step, which applies only
								// when the row already fits.
								return;
							}
							// When everything fits and the extra panel is showing, start the hide
							// animation unless it already runs, cancelling any show first.
							View previous = holder.extraPanel;
							// A null panel or one that is not visible needs no hiding.
							if (previous != null && previous.getVisibility() == View.VISIBLE) {
								ValueAnimator aw = holder.hideAnimator;
								if (!aw.isStarted()) {
									holder.showAnimator.cancel();
									aw.start();
								}
							}
						}
					}
					break;
				}
			case 4:
				{
					SurfaceTexture texture = (SurfaceTexture) target;
					YLAuthActivity.GLSupport.INSTANCE.setSurfaceTexture(texture);
					break;
				}
			case 5:
				{
					YLEcConnectCategoryFragment _this = (YLEcConnectCategoryFragment) target;
					_this.closeCategory();
					break;
				}
			case 6:
				{
					YLEcConnectListFragment _this = (YLEcConnectListFragment) target;
					// Only the busy flag is cleared; nothing else on the fragment changes.
					_this.isBusy = false;
					break;
				}
			default:
				{
					// Reached by any kind other than 0 to 6, including negative values.
					YLStampcardFragment _this = (YLStampcardFragment) target;
					_this.updateState(true);
					break;
				}
		}
	}
}
