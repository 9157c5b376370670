/*
 * Resolves the tab bar link into a redirect target and navigates there. Each resume asks the view
 * model to reload with the link's href. The view model answers through the Callback, which is set
 * in onCreate and cleared in onDestroy. Answers include redirect, which routes to the location,
 * and showReloadDataError, which shows a snackbar.
 */
package li.yapp.sdk.features.redirect.presentation.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.redirect.data.YLRedirectRepository
import li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLRetrofitModule

class YLRedirectFragment : YLBaseFragment(), YLRedirectViewModel.Callback {
    companion object {
        const val BUNDLE_KEY_IS_FROM_REDIRECT = "BUNDLE_KEY_IS_FROM_REDIRECT"
        const val BUNDLE_KEY_USER_VISIBLE_HINT = "BUNDLE_KEY_USER_VISIBLE_HINT"
    }

    /**
     * This is read from the same argument key that redirect writes, so the scroll-menu flag
     * carries over to the target screen.
     */
    private val isInScrollMenu by lazy { arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) ?: false }

    /**
     * Built on first use from the activity's application. lazy keeps whatever that first access
     * yields, so without an activity every viewModel?. call is skipped.
     */
    private val viewModel by lazy {
        activity?.application
            ?.let { application ->
                YLRetrofitModule.createYLService(application, false)
            }?.let { ylService ->
                YLRedirectRepository(ylService)
            }?.let { repository ->
                YLRedirectViewModel.Factory(repository)
            }?.let { factory ->
                ViewModelProvider(this, factory)
                    .get(YLRedirectViewModel::class.java)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the callback in onDestroy stops the view model from holding this fragment after
        // it is destroyed.
        viewModel?.setCallback(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.setCallback(null)
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun redirect(location: String) {
        // These flags tell the target it was reached by redirect, and they pass on the current
        // visibility hint and scroll-menu flag.
        val bundle = Bundle().apply {
            putBoolean(BUNDLE_KEY_IS_FROM_REDIRECT, true)
            putBoolean(BUNDLE_KEY_USER_VISIBLE_HINT, userVisibleHint)
            putBoolean("BUNDLE_IS_IN_SCROLL_MENU", isInScrollMenu)
        }

        val result = YLRedirectConfig
            .from(this)
            .fakeEntry(location)
            .bundle(bundle)
            .skipBackstack()
            .build()
            .redirect()
        // A routing error is shown as a snackbar only while the fragment has an activity.
        if (result is YLRouterRedirectResult.Error) {
            val context = activity
            if (context != null) {
                context.makeSnackbar(
                    requireView(),
                    result.errorMessage.get(context),
                )
                    .show()
            }
        }
    }

    override fun reloadData() {
        // The base reload runs first, and then the view model resolves the tab bar link's href.
        super.reloadData()
        viewModel?.reloadData(
            tabbarLink.href
        )
    }

    override fun showReloadDataError() {
        showReloadDataErrorSnackbar()
    }
}
