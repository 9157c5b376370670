package li.yapp.sdk.model.gson.fragmented

/** Answer of YLService.requestTabBar: the main screen's tabs, the tab bar's and the list screens' look. */
class YLTabbarJSON(val items: List<Item> = emptyList(), val design: Design = Design()) {

    /** One tab; [type] "more" is the tab listing those the bar has no room for, any other a normal tab. */
    class Item(
        val title: String? = null,
        val iconUrl: String? = null,
        val filterType: String? = null,
        val type: String? = null,
        val entry: String? = null,
    )

    /** The tab bar's look; colours are "#RRGGBB" or "#AARRGGBB". */
    class Design(
        val animationType: String? = null,
        val selectedIconColor: String = "#000000",
        val iconColor: String = "#808080",
        val textHidden: Boolean = false,
        val textBold: Boolean = false,
        val backgroundColor: String = "#FFFFFF",
        val list: ListDesign = ListDesign(),
    )

    /** The list screens' look. */
    class ListDesign(
        val backgroundColor: String = "#FFFFFF",
        val titleColor: String = "#000000",
        val bodyTextColor: String = "#000000",
        val accessoryColor: String = "#808080",
    )
}
