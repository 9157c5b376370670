// Stand-in for Compose's Column: children one below another in a vertical LinearLayout; and the
// measure policy of such a column.
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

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

/** Lines a node's children up one below another, at [horizontalAlignment]. */
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment, composer: Composer): MeasurePolicy =
    MeasurePolicy(LinearLayout.VERTICAL, horizontalAlignment.gravity)
