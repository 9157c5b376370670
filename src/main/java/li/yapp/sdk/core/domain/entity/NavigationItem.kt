package li.yapp.sdk.core.domain.entity

/**
 * One tab of the main screen as the server's configuration gives it.
 */
data class NavigationItem(
    val title: String?,
    val iconUrl: String?,
    /** How the tab icon is tinted. */
    val filterType: String?,
    val type: Type,
    /** The tab's content link. */
    val entry: String?,
) {
    /**
     * Only a tab bar item of type "more" becomes More. Any other or missing type is Normal.
     */
    enum class Type {
        /** A tab that opens its own content. */
        Normal,

        /** The tab that lists the tabs the bar has no room for. */
        More,
    }
}
