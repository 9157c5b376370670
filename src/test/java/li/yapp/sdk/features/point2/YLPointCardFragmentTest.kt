/*
 * Drives the point card tab, index 3, against the shared server. The card's cells are TextViews
 * inside the single child of its ScrollView, and six of them mean the layout has loaded. tap
 * clicks a cell, checks that the view model has started handling it, and waits on isHandled until
 * the handling and its pause end. The first test covers logout with a stored token and member id,
 * and the reload that follows. The second maps each link style to its Screen value and to the
 * screen that opens, and shows that a tap made during another tap's pause is ignored.
 */
package li.yapp.sdk.features.point2

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.TextView
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.features.MainScreenTabs.openTab
import li.yapp.sdk.features.MainScreenTabs.waitFor
import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.value.LinkStyle
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.Screen
import li.yapp.sdk.features.webview.presentation.view.YLWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** The point card tab of the main screen against the local server; its cells tapped. */
@RunWith(RobolectricTestRunner::class)
class YLPointCardFragmentTest {
    private val server = AppServer.shared()
    private val app = RuntimeEnvironment.getApplication()
    private val cardPath = "/api/tab/pointcard/4"

    /**
     * Every child of the container is cast to TextView in cell, so a cell that is not a TextView
     * would throw there.
     */
    private fun cells(card: YLPointCardFragment) = ((card.view as ScrollView).getChildAt(0) as ViewGroup)

    private fun cell(card: YLPointCardFragment, text: String) =
        (0 until cells(card).childCount).map { cells(card).getChildAt(it) as TextView }.first { it.text == text }

    /**
     * Counts every recorded request to the card path; a reload is detected as a rise in this
     * count.
     */
    private fun cardLoads() = server.requests.count { it.requestUrl!!.encodedPath == cardPath }

    private fun openCard(): YLPointCardFragment {
        val card = openTab(3, YLPointCardFragment::class.java)
        waitFor { cells(card).childCount == 6 }
        return card
    }

    /** Taps the cell and lets its handling, pause included, run out. */
    private fun tap(card: YLPointCardFragment, text: String) {
        cell(card, text).performClick()
        // isHandled must be false right after the click, which shows the tap was taken into
        // handling before the wait lets it finish.
        assertFalse(card.viewModel.isHandled)
        waitFor { card.viewModel.isHandled }
    }

    @Test
    fun logoutClearsTokenAndMemberAfterTheServerConfirmsThenReloads() {
        val tokens = app.getSharedPreferences(YLPointCardRepository.PREFERENCES_NAME, Context.MODE_PRIVATE)
        // The token key is KEY_TOKEN plus the tab id 4 from cardPath; commit writes synchronously,
        // so the card reads it when it loads.
        tokens.edit().putString(YLPointCardRepository.KEY_TOKEN + "4", "t-1").commit()
        YLDefaultManager.getInstance(app).externalMemberId = "m-1"
        val card = openCard()
        assertEquals("Point card", card.requireActivity().title.toString())
        // The stored token travels in the card request's JSON body.
        assertTrue(server.last(cardPath)!!.body.readUtf8().contains("\"token\":\"t-1\""))

        // The load count is taken before the tap, so the reload after logout shows as exactly one
        // more.
        val loads = cardLoads()
        tap(card, "Sign out")
        assertEquals("""{"category":"pointcard","action":"tap","label":"logout"}""", server.last("/")!!.body.readUtf8())
        assertEquals("POST", server.last("/api/member/logout")!!.method)
        assertFalse(tokens.contains(YLPointCardRepository.KEY_TOKEN + "4"))
        // After logout the member id reads as an empty string, not null.
        assertEquals("", YLDefaultManager.getInstance(app).externalMemberId)
        // The card loads again, now without a member.
        waitFor { cardLoads() == loads + 1 }
        // The reloaded card request carries an empty token.
        assertTrue(server.last(cardPath)!!.body.readUtf8().contains("\"token\":\"\""))
        assertNull(card.viewModel.screen.value)
    }

    @Test
    fun linksOpenTheScreenOfTheirKindAndStyleAndTapsWaitForThePause() {
        val card = openCard()
        val screen = card.viewModel.screen
        val main = shadowOf(card.requireActivity())

        tap(card, "Open the app again")
        // A link with DEFAULT style to the sdkapp launch URL maps to AppLaunch.
        assertEquals(Screen.AppLaunch(PointCardLayout.Link("sdkapp://launch", LinkStyle.DEFAULT)), screen.value)
        val launch = main.nextStartedActivityForResult.intent
        // The launch intent resolves to the splash activity.
        assertEquals(YLSplashActivity::class.java.name, launch.resolveActivity(app.packageManager).className)
        tap(card, "Terms")
        assertEquals(Screen.FullScreen(PointCardLayout.Link("https://example.invalid/terms", LinkStyle.FULL_SCREEN)), screen.value)
        // The web screen shows the URL; back from it returns to the card with the screen cleared.
        val terms = main.nextStartedActivityForResult.intent
        // The web activity is built from the intent the card started, so it receives the same URL.
        val web = Robolectric.buildActivity(YLWebActivity::class.java, terms).setup().get()
        assertEquals("https://example.invalid/terms", (web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).url)
        web.onBackPressed()
        // The web activity's result is handed back to the card by hand; receiving it is what
        // clears the screen value.
        main.receiveResult(terms, shadowOf(web).resultCode, null)
        assertNull(screen.value)
        tap(card, "How points work")
        val bottomSheet = Screen.BottomSheet(PointCardLayout.Link("https://example.invalid/points", LinkStyle.BOTTOM_SHEET))
        assertEquals(bottomSheet, screen.value)
        tap(card, "Shop")
        assertEquals(bottomSheet, screen.value)

        // A tap during another's pause is not handled.
        cell(card, "Shop").performClick()
        cell(card, "Terms").performClick()
        waitFor { card.viewModel.isHandled }
        assertEquals(bottomSheet, screen.value)
        // The sheet shows the page; its Close dismisses the sheet, which clears the screen.
        val sheet = card.childFragmentManager.fragments.single() as YLFragmentBaseBottomSheetDialog
        val page = sheet.childFragmentManager.fragments.single().view as ViewGroup
        // In the sheet page, child 1 is the WebView and child 0 is the Close view clicked next.
        assertEquals("https://example.invalid/points", (page.getChildAt(1) as WebView).url)
        page.getChildAt(0).performClick()
        // Dismissal finishes asynchronously, so the wait holds until the sheet is no longer added.
        waitFor { !sheet.isAdded }
        assertNull(screen.value)
    }
}
