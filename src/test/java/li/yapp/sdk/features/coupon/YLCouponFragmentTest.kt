/*
 * Tests the coupon tab, index 2 of the main screen, against the local server. It covers the rows,
 * how a used-coupon event changes them, the reload after a saved-favourite event, and the empty
 * message with its colour. A test can set a server answer for the tab's path, and forgetAnswers
 * drops all answers after each test. rows reads each child of the coupon list as one TextView.
 */
package li.yapp.sdk.features.coupon

import android.view.View
import android.widget.TextView
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.event.YLEventBus
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.features.MainScreenTabs.openTab
import li.yapp.sdk.features.MainScreenTabs.waitFor
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer

/** The coupon tab of the main screen against the local server. */
@RunWith(RobolectricTestRunner::class)
class YLCouponFragmentTest {
    private val server = AppServer.shared()
    private val path = "/api/tab/coupon/3"

    @After
    fun forgetAnswers() = server.forget()

    /**
     * Casts each child to TextView, so a list row of any other view type makes it throw.
     */
    private fun rows(fragment: YLCouponFragment) =
        (0 until fragment.binding.couponList.childCount).map { (fragment.binding.couponList.getChildAt(it) as TextView).text.toString() }

    @Test
    fun listShowsAndFollowsUsedCouponsAndSavedFavourites() {
        val coupons = openTab(2, YLCouponFragment::class.java)
        waitFor { rows(coupons).size == 2 }
        assertEquals(listOf("10% off any drink", "Free cookie"), rows(coupons))
        assertEquals(View.GONE, coupons.binding.emptyMessage.visibility)

        // The used event names c2, and the second row then gains the " (used)" suffix while the
        // first stays as it was.
        YLEventBus.post(YLCouponUsedEvent("c2"))
        waitFor { rows(coupons)[1] != "Free cookie" }
        assertEquals(listOf("10% off any drink", "Free cookie (used)"), rows(coupons))

        // The new answer is set before the favourite event, so the reload after it reads the
        // one-coupon list.
        server.answer(path, """{"title": "Coupons", "coupons": [{"id": "c3", "title": "Birthday gift"}]}""")
        YLEventBus.post(YLFavoriteSaveDoneEvent())
        waitFor { rows(coupons) == listOf("Birthday gift") }
    }

    @Test
    fun emptyListShowsTheMessageInItsColour() {
        // The colour #FF00FF has no alpha digits and is read as opaque, which gives 0xFFFF00FF.
        server.answer(path, """{"title": "Coupons", "design": {"emptyMessage": "None left", "emptyMessageColor": "#FF00FF"}, "coupons": []}""")
        val coupons = openTab(2, YLCouponFragment::class.java)
        val message = coupons.binding.emptyMessage
        waitFor { message.visibility == View.VISIBLE }
        assertEquals("None left", message.text.toString())
        assertEquals(0xFFFF00FF.toInt(), message.currentTextColor)
        assertEquals(0, coupons.binding.couponList.childCount)
    }
}
