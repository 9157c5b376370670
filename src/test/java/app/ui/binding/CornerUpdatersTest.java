/*
 * Tests two pre-draw listeners that set corner radii from a view's laid-out size under density 3.
 * The card updater sets the CardView radius to its fraction of the shorter side, in pixels. The
 * image updater reads a Float percent tag and scales the view's size by it, for example 300 px in
 * a 300 by 600 view. It converts the result to dp, applies it to all four corners and caches it in
 * a radius tag. A cached radius equal to the computed one skips the update, and a percent that is
 * not a Float counts as zero.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import li.yapp.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Corner radii derived from the view's size on pre-draw; density 3 (xxhdpi). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class CornerUpdatersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records the dp radii the updater applies (the view keeps no getter for them). */
    private static final class Image extends SelectableRoundedImageView {
        final List<Float> applied = new ArrayList<>();

        Image(Context context) {
            super(context);
        }

        @Override
        public void setCornerRadiiDP(float leftTop, float rightTop, float leftBottom, float rightBottom) {
            applied.addAll(Arrays.asList(leftTop, rightTop, leftBottom, rightBottom));
            // Calls through so the view still rounds its corners as it would outside the test.
            super.setCornerRadiiDP(leftTop, rightTop, leftBottom, rightBottom);
        }
    }

    /**
     * Lays the view out at the given pixel size so its width and height hold values before
     * onPreDraw reads them.
     */
    private static <V extends View> V sized(V view, int width, int height) {
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void cardRadiusIsFractionOfShorterSide() {
        CardView card = sized(new CardView(context), 200, 100);
        new CardCornerRadiusUpdater(card, 0.5f).onPreDraw();
        // A 200 by 100 px card with fraction 0.5 gives 100 * 0.5 = 50. CardView's radius is in
        // pixels, so no density conversion applies here.
        assertEquals(50f, card.getRadius(), 0f);
    }

    @Test
    public void imageCornersSetInDpFromPercentTag() {
        Image image = sized(new Image(context), 300, 600);
        image.setTag(R.id.selectableRoundedImageViewCornerRadiusPercent, 0.5f);
        new RoundedImageCornerUpdater(image).onPreDraw();
        // 300 px * 0.5 / density 3 = 50 dp on every corner, recorded in the radius tag.
        assertEquals(Arrays.asList(50f, 50f, 50f, 50f), image.applied);
        assertEquals(50f, (Float) image.getTag(R.id.selectableRoundedImageViewCornerRadius), 0f);
    }

    @Test
    public void imageCornersSkipCachedRadiusAndSquareWithoutPercent() {
        Image cached = sized(new Image(context), 300, 300);
        cached.setTag(R.id.selectableRoundedImageViewCornerRadiusPercent, 0.5f);
        cached.setTag(R.id.selectableRoundedImageViewCornerRadius, 50f);
        new RoundedImageCornerUpdater(cached).onPreDraw();
        assertEquals(Collections.emptyList(), cached.applied);

        // A percent that is not a Float counts as 0, replacing the earlier 10 dp corners.
        Image square = sized(new Image(context), 300, 300);
        square.setTag(R.id.selectableRoundedImageViewCornerRadiusPercent, "0.5");
        square.setTag(R.id.selectableRoundedImageViewCornerRadius, 10f);
        new RoundedImageCornerUpdater(square).onPreDraw();
        assertEquals(Arrays.asList(0f, 0f, 0f, 0f), square.applied);
    }
}
