// Stand-in for Compose's material3 Text: a TextView.
package androidx.compose.material3

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color? = null, fontWeight: FontWeight? = null) {
    val composer = Composer.requireCurrent()
    val view = TextView(composer.context)
    view.text = text
    color?.let { view.setTextColor(it.argb) }
    if (fontWeight != null) {
        // Only bold or normal is used, while Compose draws each weight, such as medium, as given.
        view.setTypeface(null, if (fontWeight.weight >= FontWeight.Bold.weight) Typeface.BOLD else Typeface.NORMAL)
    }
    composer.emit(view)
    modifier.applyTo(view)
}
