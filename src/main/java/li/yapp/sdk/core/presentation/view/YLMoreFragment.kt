package li.yapp.sdk.core.presentation.view

/**
 * The root of the More tab.
 */
open class YLMoreFragment : YLFragment()
