// Stand-in for Compose's BoxWithConstraints: a Box whose content reads the space it was given.
package androidx.compose.foundation.layout

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The largest size the box may take, in pixels: its parent's size as last laid out. */
class Constraints(val maxWidth: Int, val maxHeight: Int)

interface BoxWithConstraintsScope : BoxScope {
    val constraints: Constraints
}

@Composable
fun BoxWithConstraints(modifier: Modifier = Modifier, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    val composer = Composer.requireCurrent()
    val box = FrameLayout(composer.context)
    composer.emit(box)
    modifier.applyTo(box)
    val parent = box.parent as View
    val scope = object : BoxWithConstraintsScope {
        // This is zero unless the parent already has a size, and it is not updated on layout.
        // Compose passes the measured constraints at each layout.
        override val constraints = Constraints(parent.width, parent.height)
    }
    composer.into(box) { scope.content() }
}
