/*
 * Tests the main screen's tab bar under Robolectric. Each test object starts `YLMainActivity`
 * against the shared local server and polls until the compose tab bar has a child, so the server's
 * tabs are drawn before a test body runs. `draw` then redraws with the test's own navigation items
 * and `DESIGN`. The helpers read state by position: the bar's first child holds one view per tab,
 * with the icon at child 0 and the title at child 1. `tap` clicks a tab and idles, and `content`
 * returns the fragment in `R.id.content`, so tests compare fragment identity to see whether
 * content was kept or replaced.
 */
package li.yapp.sdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.Arrays;

import li.yapp.sdk.R;
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.features.MainScreenTabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * The main screen's tab bar: drawn from navigation items, switching the content fragment.
 * Each test's main screen starts against the local server and has drawn its tabs before the test
 * draws its own.
 */
@RunWith(RobolectricTestRunner.class)
public class YLTabBarTest {
    /**
     * `SELECTED` and `NORMAL` are passed in `DESIGN`, so drawn text colors and tints can be
     * compared with these constants.
     */
    private static final int SELECTED = 0xFFFF0000;
    private static final int NORMAL = 0xFF808080;
    private static final ApplicationDesignSettings.TabBar DESIGN =
            new ApplicationDesignSettings.TabBar(null, SELECTED, NORMAL, false, true, 0xFFFFFFFF);

    /**
     * Runs for every test method, since JUnit builds a new test object each time.
     */
    private YLMainActivity activity = startAgainstLocalServer();

    private static YLMainActivity startAgainstLocalServer() {
        try {
            // The host is stored before the activity is built, so the main screen fetches its tabs
            // from the local server.
            YLAPIUtil.INSTANCE.setHostToSharedPreferences(RuntimeEnvironment.getApplication(), AppServer.shared().host());
            YLMainActivity main = Robolectric.buildActivity(YLMainActivity.class).setup().get();
            ComposeView bar = main.findViewById(R.id.tabbar);
            // The server answers on another thread; the draw follows on the main looper.
            for (int i = 0; i < 500 && bar.getChildCount() == 0; i++) {
                // Sleeping before each idle gives the server's thread time to post; after 500
                // rounds the method returns even with an empty bar, leaving the assertions to
                // fail.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return main;
        } catch (IOException | InterruptedException e) {
            // Wrapping in `AssertionError` keeps checked exceptions out of the field initializer.
            throw new AssertionError(e);
        }
    }

    private static NavigationItem item(String title, NavigationItem.Type type) {
        // Each item gets its own icon URL built from its title, under a host that never resolves.
        return new NavigationItem(title, "https://example.invalid/" + title + ".png", null, type, null);
    }

    private void draw(NavigationItem... items) {
        activity.drawTabBar(Arrays.asList(items), DESIGN);
        // Idling lets recomposition and any fragment transaction finish before views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup tabItems() {
        ComposeView bar = activity.findViewById(R.id.tabbar);
        // `getChildAt(0)` is null if nothing has been drawn, and the helpers below would then
        // fail.
        return (ViewGroup) bar.getChildAt(0);
    }

    private TextView tabText(int index) {
        // Child 1 of a tab view is its title; child 0 is its icon, as `tint` reads it.
        return (TextView) ((ViewGroup) tabItems().getChildAt(index)).getChildAt(1);
    }

    private PorterDuffColorFilter tint(int index) {
        ImageView icon = (ImageView) ((ViewGroup) tabItems().getChildAt(index)).getChildAt(0);
        // Waits for the icon to load before reading its filter.
        MainScreenTabs.INSTANCE.waitFor(() -> icon.getDrawable() != null);
        return (PorterDuffColorFilter) icon.getColorFilter();
    }

    private void tap(int index) {
        // Clicks the whole tab view, not its icon or title.
        tabItems().getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment content() {
        // The container whose fragment tab switches replace.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void startDrawsTheServersTabs() {
        // The count, titles and colors checked here come from the local server's default tab bar
        // answer.
        assertEquals(8, tabItems().getChildCount());
        assertEquals("Photos", tabText(0).getText().toString());
        assertEquals("Redirect", tabText(1).getText().toString());
        assertEquals("Reader", tabText(5).getText().toString());
        // The first tab starts selected, so its text takes the server's selected color and the
        // second tab the normal one.
        assertEquals(0xFFE53935, tabText(0).getCurrentTextColor());
        assertEquals(0xFF757575, tabText(1).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabbar).getVisibility());
        assertTrue(content() instanceof YLRootFragment);
        // The activity title follows the selected tab.
        assertEquals("Photos", activity.getTitle().toString());
    }

    @Test
    public void eachTabShowsItsLocalIconTintedAndATapMovesTheSelectedTint() throws IOException {
        // Both tabs use the icon URL given by `MainScreenTabs.localImage()`, so the icons load and
        // their tints can be read.
        String icon = "{\"title\": \"Home\", \"iconUrl\": \"" + MainScreenTabs.INSTANCE.localImage() + "\"}";
        // The hex colors match `SELECTED` and `NORMAL`, so the expected filters can use those
        // constants.
        AppServer.shared().answer("/api/tabbar", "{\"items\": [" + icon + ", " + icon + "], \"design\": "
                + "{\"selectedIconColor\": \"#FF0000\", \"iconColor\": \"#808080\"}}");
        try {
            // A new activity is needed to fetch the overridden answer; the finally clears it even
            // if the start fails, so other tests get the default tabs.
            activity = startAgainstLocalServer();
        } finally {
            AppServer.shared().forget();
        }
        PorterDuffColorFilter selected = new PorterDuffColorFilter(SELECTED, PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter normal = new PorterDuffColorFilter(NORMAL, PorterDuff.Mode.SRC_ATOP);
        // At start, tab 0 has the selected tint and tab 1 the normal one, both with `SRC_ATOP`.
        assertEquals(Arrays.asList(selected, normal), Arrays.asList(tint(0), tint(1)));
        // The loaded icon leaves room for the whole name inside the bar.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.findViewById(R.id.tabbar);
        TextView name = tabText(0);
        int[] barAt = new int[2], nameAt = new int[2];
        bar.getLocationInWindow(barAt);
        name.getLocationInWindow(nameAt);
        // The name must have a height, and its bottom edge in window coordinates must not pass the
        // bar's bottom edge.
        assertTrue(name.getHeight() > 0 && nameAt[1] + name.getHeight() <= barAt[1] + bar.getHeight());
        tap(1);
        // Tapping tab 1 swaps the two tints.
        assertEquals(Arrays.asList(normal, selected), Arrays.asList(tint(0), tint(1)));
    }

    @Test
    public void drawsOneItemPerTabAndTapSwapsContent() {
        // These two normal tabs replace the server's tabs, and the first becomes selected.
        draw(item("Home", NavigationItem.Type.Normal), item("News", NavigationItem.Type.Normal));
        assertEquals(2, tabItems().getChildCount());
        assertEquals("Home", tabText(0).getText().toString());
        assertEquals("News", tabText(1).getText().toString());
        assertEquals(SELECTED, tabText(0).getCurrentTextColor());
        assertEquals(NORMAL, tabText(1).getCurrentTextColor());
        Fragment first = content();
        assertTrue(first instanceof YLRootFragment);
        assertEquals("Home", activity.getTitle().toString());

        tap(1);
        Fragment second = content();
        assertTrue(second instanceof YLRootFragment);
        // Switching tabs builds a new fragment and removes the old one.
        assertNotSame(first, second);
        assertFalse(first.isAdded());
        // Exactly one `YLRootFragment` stays in the manager after the switch.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof YLRootFragment).count());
        assertEquals(NORMAL, tabText(0).getCurrentTextColor());
        assertEquals(SELECTED, tabText(1).getCurrentTextColor());
        assertEquals("News", activity.getTitle().toString());

        // Without a More tab, tapping the selected tab again keeps its content.
        tap(1);
        // The same fragment instance remains.
        assertSame(second, content());
    }

    @Test
    public void moreTabForcesTapsSoTheSelectedTabReloads() {
        draw(item("Home", NavigationItem.Type.Normal), item("More", NavigationItem.Type.More));
        Fragment first = content();
        tap(0);
        // With a More tab present, tapping the selected tab 0 builds new content, unlike the case
        // without one.
        assertNotSame(first, content());
        assertFalse(first.isAdded());
        tap(1);
        // The More item opens `YLMoreFragment` instead of a root fragment.
        assertTrue(content() instanceof YLMoreFragment);
    }

    @Test
    public void oneTabHidesTheBar() {
        draw(item("Home", NavigationItem.Type.Normal));
        // A single tab hides the bar and reports height 0, while content is still shown.
        assertEquals(View.GONE, activity.findViewById(R.id.tabbar).getVisibility());
        assertEquals(0, activity.getTabBar().getTabBarHeight());
        assertTrue(content() instanceof YLRootFragment);

        draw(item("Home", NavigationItem.Type.Normal), item("News", NavigationItem.Type.Normal));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabbar).getVisibility());
        // With two tabs the bar's height is the `tabbar_height` dimension.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.tabbar_height),
                activity.getTabBar().getTabBarHeight());
    }

    @Test
    public void redrawKeepsEqualRoutesAndReloadsFirstTabOfChangedList() {
        draw(item("Home", NavigationItem.Type.Normal), item("News", NavigationItem.Type.Normal));
        tap(1);
        Fragment news = content();

        draw(item("Home", NavigationItem.Type.Normal), item("News", NavigationItem.Type.Normal));
        // Redrawing an equal list keeps the content fragment and leaves tab 1 selected.
        assertSame(news, content());
        assertEquals(SELECTED, tabText(1).getCurrentTextColor());

        // An index past the last tab clears the selection and leaves the content.
        activity.getTabBar().selectTab(2, false);
        assertEquals(NORMAL, tabText(0).getCurrentTextColor());
        assertEquals(NORMAL, tabText(1).getCurrentTextColor());
        assertSame(news, content());

        draw(item("Top", NavigationItem.Type.Normal), item("News", NavigationItem.Type.Normal));
        // Changing the first title makes the list differ, so the first tab is reloaded: new
        // content, its title and its selection.
        assertNotSame(news, content());
        assertEquals("Top", activity.getTitle().toString());
        assertEquals(SELECTED, tabText(0).getCurrentTextColor());
    }
}
