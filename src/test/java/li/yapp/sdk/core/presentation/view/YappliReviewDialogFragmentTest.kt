/*
 * Checks the review prompt on the main screen. `launchMain` points the app at the shared local
 * server and builds `YLMainActivity`. The test waits until the fragment tagged "review" has a
 * view, then reads its texts in view order with the redirect test's `texts` helper. Clicking send
 * changes the dialog's texts and sets `reviewSent` in the stored defaults. A second launch, once
 * its content fragment exists, has no review fragment.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.MainScreenTabs
import li.yapp.sdk.features.redirect.YLRedirectFragmentTest.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class YappliReviewDialogFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launchMain(): YLMainActivity {
        // The host is stored before the activity is built, so the main screen talks to the local
        // server.
        YLAPIUtil.setHostToSharedPreferences(app, AppServer.shared().host())
        return Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
    }

    @Test
    fun dueReviewOpensTheDialogAndSendingMarksItSent() {
        val main = launchMain()
        var dialog: YappliReviewDialogFragment? = null
        MainScreenTabs.waitFor {
            dialog = main.supportFragmentManager.findFragmentByTag("review") as YappliReviewDialogFragment?
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        assertEquals(listOf("Do you enjoy Sample App? Please send us your review.", "Send review", "Close"), texts(view))

        view.findViewById<android.view.View>(li.yapp.sdk.R.id.send_button).performClick()
        assertEquals(listOf("Thank you for reviewing Sample App!", "Close"), texts(view))
        // The sent flag is read from the stored defaults, which a later launch also sees.
        assertTrue(YLDefaultManager.getInstance(app).reviewSent)

        // Once sent, a later launch asks no more.
        val again = launchMain()
        MainScreenTabs.waitFor { again.supportFragmentManager.findFragmentById(li.yapp.sdk.R.id.content) != null }
        assertNull(again.supportFragmentManager.findFragmentByTag("review"))
    }
}
