// Stand-in for Compose's Row and RowScope: children side by side in a horizontal LinearLayout.
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * This scope offers only weight, and weight has no fill flag. Compose's RowScope also gives align
 * and alignBy, and its weight takes fill, which is true by default.
 */
interface RowScope {
    /** Shares the row's width between weighted children in proportion to [weight]. */
    fun Modifier.weight(weight: Float): Modifier = this then Modifier { view ->
        view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
            width = 0
            this.weight = weight
        }
    }
}

private object RowScopeInstance : RowScope

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val composer = Composer.requireCurrent()
    val row = LinearLayout(composer.context).apply { orientation = LinearLayout.HORIZONTAL }
    verticalAlignment?.let { row.gravity = it.gravity }
    composer.emit(row)
    modifier.applyTo(row)
    composer.into(row) { RowScopeInstance.content() }
    for (i in 1 until row.childCount) {
        (row.getChildAt(i).layoutParams as LinearLayout.LayoutParams).leftMargin = horizontalArrangement.spacing.toPx(row)
    }
}
