package li.yapp.sdk.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.model.gson.YLLink

/**
 * A request to the router: show [entry] from [fragment] with [bundle] as the screen's arguments,
 * adding it to the back stack unless [skipBackstack] was asked for.
 */
class YLRedirectConfig private constructor(val fragment: Fragment) {

    companion object {
        /** The argument holding the shown entry's href. */
        const val ARGUMENT_HREF = "href"

        fun from(fragment: Fragment) = YLRedirectConfig(fragment)
    }

    /**
     * An empty YLLink until fakeEntry sets one.
     */
    var entry = YLLink()
        private set
    val bundle = Bundle()
    var addToBackStack = true
        private set

    fun fakeEntry(link: YLLink) = apply { entry = link }

    fun fakeEntry(href: String) = fakeEntry(YLLink(href))

    /**
     * Merges into the existing bundle; keys already there take the values from arguments.
     */
    fun bundle(arguments: Bundle) = apply { bundle.putAll(arguments) }

    fun putBundle(key: String, value: String) = apply { bundle.putString(key, value) }

    fun skipBackstack() = apply { addToBackStack = false }

    /**
     * Returns the same object, so later setter calls still change what redirect sends.
     */
    fun build() = this

    fun redirect(): YLRouterRedirectResult = YLRouter.redirect(this)
}
