// Stand-in for Compose's AndroidView: adds the view [factory] makes, then [update]s it.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val composer = Composer.requireCurrent()
    val view = factory(composer.context)
    composer.emit(view)
    modifier.applyTo(view)
    update(view)
}
