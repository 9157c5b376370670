// Stand-in for Compose's AndroidView: an Android view made once by its factory and kept across
// recompositions, then updated by each.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val composer = Composer.requireCurrent()
    val view = composer.remember { factory(composer.context) }
    (view.parent as? ViewGroup)?.removeView(view)
    composer.emit(view)
    modifier.applyTo(view)
    update(view)
}
