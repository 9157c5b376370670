package li.yapp.sdk.core.presentation.view.model

import androidx.compose.ui.graphics.Color

/**
 * What the tab bar draws for one tab.
 */
data class TabItemBluePrint(
    val index: Int,
    val tabIcon: TabIconBluePrint,
    val name: String,
    val selectedTextColor: Color,
    val normalTextColor: Color,
    val textHidden: Boolean,
    val bold: Boolean,
)
