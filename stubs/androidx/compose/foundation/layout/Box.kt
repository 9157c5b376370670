// Stand-in for Compose's Box and BoxScope: children stacked in a FrameLayout.
package androidx.compose.foundation.layout

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Empty here, while Compose's BoxScope gives children align and matchParentSize modifiers.
 */
interface BoxScope

private object BoxScopeInstance : BoxScope

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment? = null, content: @Composable BoxScope.() -> Unit = {}) {
    val composer = Composer.requireCurrent()
    val box = FrameLayout(composer.context)
    composer.emit(box)
    (contentAlignment?.let { modifier.wrapContentSize(it) } ?: modifier).applyTo(box)
    composer.into(box) { BoxScopeInstance.content() }
}
