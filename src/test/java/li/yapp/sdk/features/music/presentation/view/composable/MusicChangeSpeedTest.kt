/*
 * Renders MusicChangeSpeed in a ComposeView with no activity and inspects it through the TextViews
 * it produces. texts flattens the view tree depth first, and click climbs from a label to its
 * nearest ancestor with a click listener. The test checks that the collapsed picker shows only the
 * current speed, that a tap expands it into every speed, and that a pick collapses it and reports
 * the chosen value.
 */
package li.yapp.sdk.features.music.presentation.view.composable

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The music speed picker: opens from the current speed, lists the speeds and picks one. */
@RunWith(RobolectricTestRunner::class)
class MusicChangeSpeedTest {
    /**
     * Depth first in child order, so the list follows the order of the views; views that are
     * neither text nor groups add nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the clickable box around the text [label]. */
    private fun click(root: View, label: String) {
        // single throws if the label appears zero times or more than once.
        var view: View = texts(root).single { it.text == label }
        // Walks up parents until one has a click listener; if none does, the cast fails once the
        // parent is no longer a View.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun opensListsAndPicksASpeed() {
        val picked = mutableListOf<Float>()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { MusicChangeSpeed(listOf(0.5f, 1.0f, 1.5f)) { picked += it } }
        // Of the three speeds, only the current one, 1.0, is shown before the picker opens.
        assertEquals(listOf("1.0x"), texts(view).map { it.text })

        click(view, "1.0x")
        assertEquals(listOf("0.5x", "1.0x", "1.5x"), texts(view).map { it.text })

        click(view, "1.5x")
        assertEquals(listOf(1.5f), picked)
        assertEquals(listOf("1.5x"), texts(view).map { it.text })
    }
}
