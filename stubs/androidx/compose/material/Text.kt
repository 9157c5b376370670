// Stand-in for Compose's material Text and MaterialTheme.
package androidx.compose.material

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color? = null, fontSize: TextUnit? = null) {
    val composer = Composer.requireCurrent()
    val view = TextView(composer.context)
    view.text = text
    color?.let { view.setTextColor(it.argb) }
    fontSize?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.value) }
    composer.emit(view)
    modifier.applyTo(view)
}

/**
 * Runs content with no theme, while Compose's MaterialTheme provides colours, typography and
 * shapes.
 */
@Composable
fun MaterialTheme(content: @Composable () -> Unit) = content()
