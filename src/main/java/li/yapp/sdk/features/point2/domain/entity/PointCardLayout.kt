package li.yapp.sdk.features.point2.domain.entity

import li.yapp.sdk.features.point2.domain.value.LinkStyle

/**
 * The point card as its server answers it: a title, its cells, and after how many seconds it is
 * loaded again once its member has changed ([reload]; none when absent).
 */
data class PointCardLayout(
    val title: String = "",
    val reload: Int? = null,
    val components: List<Component> = emptyList(),
) {
    /** A cell: its text, its link, and the event a tap on it is tracked as. */
    data class Component(
        val text: String = "",
        val link: Link = Link(),
        val eventTracking: EventTracking? = null,
    )

    /**
     * Link() is an empty URL that opens in the DEFAULT style.
     */
    data class Link(val url: String = "", val style: LinkStyle = LinkStyle.DEFAULT)

    /**
     * trackEvent sends all three fields as they stand, empty ones included.
     */
    data class EventTracking(val category: String = "", val action: String = "", val label: String = "")
}
