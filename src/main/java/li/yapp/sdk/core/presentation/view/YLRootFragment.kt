package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.callbacks.RunnableTask
import li.yapp.sdk.R
import li.yapp.sdk.model.YLRedirectConfig

/**
 * The root of a normal tab: its screens sit in the [R.id.content_fragment] container of its
 * child fragment manager, the first one its tab's entry, shown through the router.
 */
open class YLRootFragment : YLFragment() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As the main screen's primary navigation fragment, the tab's own back stack is popped first on back.
        parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        val entry = arguments?.getString(YLRedirectConfig.ARGUMENT_HREF)
        // Only on first creation. A restored tab gets its screens back from the child fragment
        // manager.
        if (savedInstanceState == null && entry != null) {
            YLRedirectConfig.from(this).fakeEntry(entry).skipBackstack().build().redirect()
        }
    }

    /**
     * Gives the view the id of the container that the router replaces screens in.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.content_fragment }

    /** Lays the tab and the main screen's navigation bar out again once shown. */
    override fun onResume() {
        super.onResume()
        // Posted to the view's queue, so it runs after onResume returns and once the view is
        // attached.
        view?.post(RunnableTask(4, this))
    }
}
