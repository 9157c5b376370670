package li.yapp.sdk.features.point2

import android.content.Context
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.features.MainScreenTabs.openTab
import li.yapp.sdk.features.MainScreenTabs.waitFor
import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.value.LinkStyle
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer

/** J12: the point card tab of the main screen against the local server; its cells tapped. */
@RunWith(RobolectricTestRunner::class)
class YLPointCardFragmentTest {
    private val server = AppServer.shared()
    private val app = RuntimeEnvironment.getApplication()
    private val cardPath = "/api/tab/pointcard/4"

    private fun cells(card: YLPointCardFragment) = ((card.view as ScrollView).getChildAt(0) as ViewGroup)

    private fun cell(card: YLPointCardFragment, text: String) =
        (0 until cells(card).childCount).map { cells(card).getChildAt(it) as TextView }.first { it.text == text }

    private fun cardLoads() = server.requests.count { it.requestUrl!!.encodedPath == cardPath }

    private fun openCard(): YLPointCardFragment {
        val card = openTab(3, YLPointCardFragment::class.java)
        waitFor { cells(card).childCount == 6 }
        return card
    }

    /** Taps the cell and lets its handling, pause included, run out. */
    private fun tap(card: YLPointCardFragment, text: String) {
        cell(card, text).performClick()
        assertFalse(card.viewModel.isHandled)
        waitFor { card.viewModel.isHandled }
    }

    @Test
    fun logoutClearsTokenAndMemberAfterTheServerConfirmsThenReloads() {
        val tokens = app.getSharedPreferences(YLPointCardRepository.PREFERENCES_NAME, Context.MODE_PRIVATE)
        tokens.edit().putString(YLPointCardRepository.KEY_TOKEN + "4", "t-1").commit()
        YLDefaultManager.getInstance(app).externalMemberId = "m-1"
        val card = openCard()
        assertEquals("Point card", card.requireActivity().title.toString())
        assertTrue(server.last(cardPath)!!.body.readUtf8().contains("\"token\":\"t-1\""))

        val loads = cardLoads()
        tap(card, "Sign out")
        assertEquals("""{"category":"pointcard","action":"tap","label":"logout"}""", server.last("/")!!.body.readUtf8())
        assertEquals("POST", server.last("/api/member/logout")!!.method)
        assertFalse(tokens.contains(YLPointCardRepository.KEY_TOKEN + "4"))
        assertEquals("", YLDefaultManager.getInstance(app).externalMemberId)
        // The card loads again, now without a member.
        waitFor { cardLoads() == loads + 1 }
        assertTrue(server.last(cardPath)!!.body.readUtf8().contains("\"token\":\"\""))
        assertNull(card.viewModel.screen.value)
    }

    @Test
    fun linksSetTheScreenByKindAndStyleAndTapsWaitForThePause() {
        val card = openCard()
        val screen = card.viewModel.screen

        tap(card, "Open the app again")
        assertEquals(Screen.AppLaunch(PointCardLayout.Link("sdkapp://launch", LinkStyle.DEFAULT)), screen.value)
        tap(card, "Terms")
        assertEquals(Screen.FullScreen(PointCardLayout.Link("https://example.invalid/terms", LinkStyle.FULL_SCREEN)), screen.value)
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
    }
}
