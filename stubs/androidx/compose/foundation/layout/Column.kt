// Stand-in for Compose's Column: children one below another in a vertical LinearLayout.
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

interface ColumnScope

private object ColumnScopeInstance : ColumnScope

@Composable
fun Column(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val composer = Composer.requireCurrent()
    val column = LinearLayout(composer.context).apply { orientation = LinearLayout.VERTICAL }
    composer.emit(column)
    modifier.applyTo(column)
    composer.into(column) { ColumnScopeInstance.content() }
}
