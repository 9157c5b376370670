package li.yapp.sdk.features

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import java.io.File
import java.time.Duration
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLAPIUtil
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.AppServer

/** Runs the main screen against the local server and taps its tabs, as a user does. */
object MainScreenTabs {
    /** The main screen [openTab] started last, to take it through its lifecycle. */
    lateinit var controller: ActivityController<YLMainActivity>

    /** Lets the main looper's time pass in small steps until [done], for at most five seconds. */
    fun waitFor(done: () -> Boolean) {
        // 500 rounds of 10 ms make the five-second limit.
        for (i in 0 until 500) {
            if (done()) return
            // The real sleep lets work on other threads go on; idleFor then moves the paused
            // looper's clock by the same 10 ms.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        // One last check after the loop, so a condition that turns true on the final step still
        // passes.
        assertTrue("still waiting after 5 s", done())
    }

    /** Starts the main screen, taps its tab [index] and returns the screen that tab shows. */
    fun <T : Fragment> openTab(index: Int, screen: Class<T>): T {
        YLAPIUtil.setHostToSharedPreferences(RuntimeEnvironment.getApplication(), AppServer.shared().host())
        // Kept in controller so tests can pause, stop and resume this very screen.
        val main = Robolectric.buildActivity(YLMainActivity::class.java).setup().also { controller = it }.get()
        val bar = main.findViewById<ComposeView>(R.id.tabbar)
        // The tab bar is composed after setup, so its children are absent until composition has
        // run.
        waitFor { bar.childCount > 0 }
        (bar.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        // The tab's swap is committed on the main looper: until it runs, the old tab is still shown.
        shadowOf(Looper.getMainLooper()).idle()
        var shown: Fragment? = null
        waitFor {
            val root = main.supportFragmentManager.findFragmentById(R.id.content)
            shown = root?.childFragmentManager?.findFragmentById(R.id.content_fragment)
            // Both type and view are checked: until the swap runs, the child is still the previous
            // tab's fragment.
            screen.isInstance(shown) && shown!!.view != null
        }
        return screen.cast(shown)
    }

    /** A `file://` URL of a small red PNG, an image the app loads as it would one from its server. */
    fun localImage(): String {
        val file = File.createTempFile("image", ".png")
        // An opaque 8×8 bitmap; PNG is lossless, so the quality 100 has no effect.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "file://${file.absolutePath}"
    }
}
