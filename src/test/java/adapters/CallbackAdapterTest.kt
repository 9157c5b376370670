/*
 * Checks that one CallbackAdapter serves a different callback role depending on the object it
 * wraps: a fragment handles errors, a File gives file URLs, a DataStore executes, an RGB colour
 * space applies its OETF and a player delivers its commands. Each role also expects a
 * ClassCastException when the adapter wraps an object of another type.
 */
package adapters

import android.graphics.ColorSpace
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.io.File
import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.PlayerEvents
import player.PlayerImpl
import store.DataStore

/** Each callback role of the adapter, on the object it was made for. */
@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {
    /**
     * Collects the text of every TextView under a view, depth first, so a message shown anywhere
     * in the window can be looked for.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun errorHandlerShowsTheFragmentsReloadSnackbar() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = YLMypageFragment.YLMypageTwoViewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val handler = CallbackAdapter(fragment)
        // A value that is not a throwable is rejected with ClassCastException before anything is
        // shown.
        assertThrows(ClassCastException::class.java) { handler.accept("not an error") }
        handler.accept(RuntimeException("offline"))
        // Idling the main looper lets the snackbar add its views before the window is searched.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.window.decorView.texts().contains("The data could not be loaded."))
        assertThrows(ClassCastException::class.java) { CallbackAdapter(File("x")).accept(RuntimeException()) }
    }

    @Test
    fun fileUrlStoreColorSpaceAndPlayerRoles() {
        var url: String? = null
        CallbackAdapter(File("/data/photo.jpg")).sendFileUrl { url = it }
        assertEquals("file:///data/photo.jpg", url)

        assertEquals(42, CallbackAdapter(DataStore { 42 }).execute())

        val srgb = ColorSpace.get(ColorSpace.Named.SRGB) as ColorSpace.Rgb
        assertEquals(srgb.oetf.applyAsDouble(0.5), CallbackAdapter(srgb).applyOetf(0.5), 1e-9)
        // The sRGB OETF brightens mid-grey: 0.5 maps to about 0.735, which is above 0.7.
        assertTrue(CallbackAdapter(srgb).applyOetf(0.5) > 0.7)
        assertThrows(ClassCastException::class.java) {
            // CIE Lab is not a ColorSpace.Rgb, so the cast inside applyOetf fails.
            CallbackAdapter(ColorSpace.get(ColorSpace.Named.CIE_LAB)).applyOetf(0.5)
        }

        var commands: Set<Int>? = null
        CallbackAdapter(PlayerImpl(setOf(1, 13))).invoke(PlayerEvents.Listener { commands = it })
        assertEquals(setOf(1, 13), commands)
        assertThrows(ClassCastException::class.java) { CallbackAdapter(File("x")).invoke(PlayerEvents.Listener {}) }
    }
}
