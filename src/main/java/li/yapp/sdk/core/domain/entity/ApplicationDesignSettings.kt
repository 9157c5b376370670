package li.yapp.sdk.core.domain.entity

/**
 * The app's look as the server's configuration gives it.
 */
class ApplicationDesignSettings {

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
