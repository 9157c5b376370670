package li.yapp.sdk.core.presentation.view.model

/**
 * What the tab bar draws as one tab's icon: from the URL, or from a bundled resource when the id
 * is not zero.
 */
data class TabIconBluePrint(
    val index: Int,
    val normalIconUrl: String,
    val normalIconResId: Int,
    val filterType: String?,
)
