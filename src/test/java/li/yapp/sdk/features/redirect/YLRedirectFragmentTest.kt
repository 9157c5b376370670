/*
 * Replaces the tab bar with three redirect tabs before every test and clears the server's
 * overrides after each one. The tests check that a redirect resolved with HEAD shows the screen
 * its location names, that a location with no screen shows the router's error, and that a failed
 * answer shows the reload error. The companion's texts helper, which skips hidden views, is also
 * used by the photo test.
 */
package li.yapp.sdk.features.redirect

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import li.yapp.sdk.features.MainScreenTabs
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class YLRedirectFragmentTest {
    private val server = AppServer.shared()

    @Before
    fun redirectTabs() {
        // The order of the entries gives the tab indexes 0, 1 and 2 that openTab uses below.
        server.answer("/api/tabbar", """{"items": [
            {"title": "Shop", "entry": "/api/tab/redirect/2"},
            {"title": "App", "entry": "/api/tab/redirect/1"},
            {"title": "Gone", "entry": "/api/tab/redirect/404"}]}""")
    }

    @After
    fun forget() = server.forget()

    @Test
    fun redirectShowsTheLocationsScreen() {
        // Tab 0 redirects to a location expected to show a photo detail, so openTab waits for that
        // fragment class.
        val detail = MainScreenTabs.openTab(0, YLPhotoDetailFragment::class.java)
        MainScreenTabs.waitFor { texts(detail.requireView()).contains("Our shop") }
        // The redirect location is read with a HEAD request.
        assertEquals("HEAD", server.last("/api/tab/redirect/2")!!.method)
    }

    @Test
    fun locationWithoutScreenShowsTheRoutersErrorAndFailedAnswerTheReloadError() {
        val noScreen = MainScreenTabs.openTab(1, YLRedirectFragment::class.java)
        // The whole window is searched because the error may appear outside the fragment's own
        // view.
        MainScreenTabs.waitFor { texts(noScreen.requireActivity().window.decorView).contains("This content cannot be shown.") }

        val failed = MainScreenTabs.openTab(2, YLRedirectFragment::class.java)
        MainScreenTabs.waitFor { texts(failed.requireActivity().window.decorView).contains("The data could not be loaded.") }
    }

    companion object {
        /** The texts shown under [view]. */
        fun texts(view: View): List<String> = when {
            // A view that is GONE or INVISIBLE hides its whole subtree, including text inside it.
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
