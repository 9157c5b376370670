package li.yapp.sdk.model.gson

/** A link of the app's configuration: where a tab entry, a cell or a redirect points. */
data class YLLink(
    val href: String = "",
    val type: String? = null,
)
