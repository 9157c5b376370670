package li.yapp.sdk.core.presentation.view

import androidx.fragment.app.Fragment

/**
 * Base of the app's screens: a fragment with the title its activity shows while it is on screen.
 */
open class YLFragment : Fragment() {
    /**
     * Kept so that a title set before the screen resumes is shown when it does.
     */
    private var navigationTitle: String? = null

    fun setNavigationTitle(title: String?) {
        navigationTitle = title
        // If the screen is not resumed, onResume shows the title later.
        if (isResumed) showNavigationTitle()
    }

    override fun onResume() {
        super.onResume()
        // Shows the title again when returning to this screen, since another screen may have
        // changed it.
        showNavigationTitle()
    }

    private fun showNavigationTitle() {
        // A null title leaves the activity's title as it is.
        navigationTitle?.let { activity?.title = it }
    }
}
