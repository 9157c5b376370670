package li.yapp.sdk.features.introduction.presentation.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity

/** The welcome pages shown before the main screen. */
class YLWelcomeActivity : FragmentActivity() {

    /**
     * The intent's reader looks extras up by these exact keys, so a renamed key must change on
     * both sides.
     */
    companion object {
        const val EXTRA_PAGES = "pages"
        const val EXTRA_SKIP_LOADED_LINKS_ON_STARTUP = "skipLoadedLinksOnStartup"
        const val EXTRA_FROM_MENU = "fromMenu"

        /**
         * The intent that opens the welcome pages: [pages] are their image URLs (empty: the
         * configured ones); [fromMenu] tells an opening from the app's menu from one at start.
         */
        fun createStartIntent(context: Context, pages: List<String>, skipLoadedLinksOnStartup: Boolean, fromMenu: Boolean): Intent =
            Intent(context, YLWelcomeActivity::class.java).apply {
                // putStringArrayListExtra takes only an ArrayList, so the list is copied into one.
                putStringArrayListExtra(EXTRA_PAGES, ArrayList(pages))
                putExtra(EXTRA_SKIP_LOADED_LINKS_ON_STARTUP, skipLoadedLinksOnStartup)
                putExtra(EXTRA_FROM_MENU, fromMenu)
            }
    }
}
