/*
 * Draws a row of tabs from blueprints and highlights the one whose index equals the shared
 * currentTabIndex. Reading that state during composition means a write to it from anywhere redraws
 * the bar. The bar never writes currentTabIndex itself, so the selection only moves if
 * onTabItemClick updates it. Each item picks one colour, selected or normal, and uses it for both
 * its label and its icon's tint.
 */
package li.yapp.sdk.core.presentation.view.composable

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.binding.SrcAtopColorFilterProvider
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.core.util.YLImageUtil

/**
 * The tab bar: one item per tab sharing the width, its 24dp icon above its name; the item at
 * [currentTabIndex] tints its icon and shows its name in the selected colour, and a tap on an item
 * hands its index to [onTabItemClick].
 */
@Composable
fun StateFullTabBar(
    tabItems: List<TabItemBluePrint>,
    backgroundColor: Color,
    animationType: String?,
    currentTabIndex: MutableState<Int>,
    onTabItemClick: (Int) -> Unit,
) {
    // Selection is matched on each blueprint's own index, not on its position in the list. For
    // example, with items indexed 0, 1 and 2 and a value of 1, the second item is highlighted.
    val selectedIndex = currentTabIndex.value
    Row(modifier = Modifier.background(backgroundColor)) {
        tabItems.forEach { item ->
            val color = if (item.index == selectedIndex) item.selectedTextColor else item.normalTextColor
            // Every item gets the same weight, so the row is split evenly: with four tabs, each
            // takes a quarter of the width.
            Column(modifier = Modifier.weight(1f).clickable { onTabItemClick(item.index) }) {
                // The update block runs when the view is first created and again on recomposition,
                // so the icon and its tint are reapplied whenever the selection changes.
                AndroidView(factory = { ImageView(it) }, modifier = Modifier.size(24.dp)) { view ->
                    val icon = item.tabIcon
                    // A resource id of zero means there is no bundled icon, so the image is loaded
                    // from the URL instead.
                    if (icon.normalIconResId != 0) view.setImageResource(icon.normalIconResId)
                    else YLImageUtil.setImageWithUri(view.context, view, icon.normalIconUrl)
                    view.colorFilter = SrcAtopColorFilterProvider(color.argb).invoke()
                }
                // With the text hidden, only the icon shows, but the whole column can still be
                // tapped.
                if (!item.textHidden) {
                    Text(
                        text = item.name,
                        color = color,
                        fontWeight = if (item.bold) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
