package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

/**
 * Base of a screen that the router shows: its entry is [tabbarLink]; it loads its data in
 * [reloadData] and offers a reload when that fails.
 */
open class YLBaseFragment : YLFragment() {

    /** An empty screen, for a screen that draws nothing of its own; screens with a view override it. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context)

    /** The entry this screen shows, as the router passed it. */
    val tabbarLink: YLLink
        get() = YLLink(arguments?.getString(YLRedirectConfig.ARGUMENT_HREF).orEmpty())

    /**
     * Does nothing by default. Screens that load data override it, and the retry action calls it
     * again.
     */
    open fun reloadData() {}

    /**
     * Screens override this to show the failure their own way.
     */
    open fun showReloadDataError() {
        showReloadDataErrorSnackbar()
    }

    /** A snackbar telling that the data could not be loaded, whose action loads it again. */
    fun showReloadDataErrorSnackbar() {
        // Before the view exists or after it is gone, nothing is shown.
        val view = view ?: return
        requireActivity().makeSnackbar(view, getString(R.string.reload_data_error))
            .setAction(R.string.reload_data_retry) { reloadData() }
            .show()
    }

    /** No progress dialog is shown while loading. */
    fun hideProgressDialog() {}
}
