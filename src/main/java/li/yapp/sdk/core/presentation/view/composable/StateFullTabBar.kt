package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint

/**
 * The tab bar: one item per tab sharing the width; the item at [currentTabIndex] shows its name
 * in the selected colour, and a tap on an item hands its index to [onTabItemClick].
 */
@Composable
fun StateFullTabBar(
    tabItems: List<TabItemBluePrint>,
    backgroundColor: Color,
    animationType: String?,
    currentTabIndex: MutableState<Int>,
    onTabItemClick: (Int) -> Unit,
) {
    val selectedIndex = currentTabIndex.value
    Row(modifier = Modifier.background(backgroundColor)) {
        tabItems.forEach { item ->
            Box(modifier = Modifier.weight(1f).clickable { onTabItemClick(item.index) }) {
                if (!item.textHidden) {
                    Text(
                        text = item.name,
                        color = if (item.index == selectedIndex) item.selectedTextColor else item.normalTextColor,
                        fontWeight = if (item.bold) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
