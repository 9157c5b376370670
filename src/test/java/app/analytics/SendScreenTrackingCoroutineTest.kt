/*
 * Sends screen tracking through the analytics proxy to a local server and checks the JSON body of
 * each post. An empty screen name is replaced by the class name. With no proxy set, nothing is
 * posted.
 */
package app.analytics

import kotlinx.coroutines.runBlocking
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.util.YLAPIUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer

/** Screen tracking through the proxy the app sets up, posted to the local server. */
@RunWith(RobolectricTestRunner::class)
class SendScreenTrackingCoroutineTest {
    private val server = AppServer.shared()

    private fun lastTracking() = server.last("/")!!.body.readUtf8()

    @Test
    fun sendsTheSpecialNameOrElseTheClassNameAndNothingWithoutProxy() = runBlocking {
        // Storing the local server's host as the API host makes the tracking posts land there.
        YLAPIUtil.setHostToSharedPreferences(RuntimeEnvironment.getApplication(), server.host())
        sendScreenTrackingCoroutine("Coupons", "YLCouponFragment")
        assertEquals("""{"screenName":"Coupons","className":"YLCouponFragment"}""", lastTracking())
        sendScreenTrackingCoroutine("", "YLPointCardFragment")
        assertEquals("""{"screenName":"YLPointCardFragment","className":"YLPointCardFragment"}""", lastTracking())

        val proxy = AnalyticsManager.yappliDataHubProxy
        // The proxy is cleared and then restored in finally, so the shared AnalyticsManager state
        // reaches the other tests unchanged even if the call throws.
        AnalyticsManager.yappliDataHubProxy = null
        val sent = server.requests.size
        try {
            sendScreenTrackingCoroutine("Coupons", "YLCouponFragment")
        } finally {
            AnalyticsManager.yappliDataHubProxy = proxy
        }
        // An unchanged request count shows that the call returned without posting.
        assertEquals(sent, server.requests.size)
    }
}
