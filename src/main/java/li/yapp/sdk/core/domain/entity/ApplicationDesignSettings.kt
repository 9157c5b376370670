package li.yapp.sdk.core.domain.entity

/**
 * The app's look as the server's configuration gives it.
 */
class ApplicationDesignSettings(val list: ListDesign) {

    /** The look of the list screens; colours are ARGB ints. */
    data class ListDesign(
        val backgroundColor: Int,
        val titleColor: Int,
        val bodyTextColor: Int,
        /** A chosen item's background. */
        val accessoryColor: Int,
    )

    /**
     * The tab bar's look; colours are ARGB ints.
     */
    data class TabBar(
        /** How a tab reacts when chosen. */
        val animationType: String?,
        val selectedIconColor: Int,
        val iconColor: Int,
        val textHidden: Boolean,
        val textBold: Boolean,
        val backgroundColor: Int,
    )
}
