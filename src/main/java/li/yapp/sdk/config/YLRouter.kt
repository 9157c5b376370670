package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity
import li.yapp.sdk.model.YLRedirectConfig

/**
 * Shows an entry: the entry's path (`/api/tab/<screen>/<id>`) picks the screen fragment, which
 * replaces the tab's content in its `content_fragment` container with the entry as its
 * `tabbarLink`.
 */
object YLRouter {

    /** What a link asks of the app itself rather than a screen; links of other schemes ask nothing. */
    enum class Action { LAUNCH, MEMBER_LOGOUT }

    /** The screen of each entry kind. */
    private val screens: Map<String, Class<out Fragment>> = mapOf(
        "redirect" to YLRedirectFragment::class.java,
        "photo" to YLPhotoFragment::class.java,
        "coupon" to YLCouponFragment::class.java,
        "pointcard" to YLPointCardFragment::class.java,
        "video" to YLVideoFragment::class.java,
        "atom" to AtomFragment::class.java,
    )

    /** The screen of an entry kind whose link names one item by its `id` query. */
    private val itemScreens: Map<String, Class<out Fragment>> = mapOf(
        "photo" to YLPhotoDetailFragment::class.java,
    )

    /** The screens made from their entry link's query. */
    private val queryScreens: Map<String, (Uri) -> Fragment> = mapOf(
        "barcode" to { uri ->
            YLBarcodeReaderFragment.newInstance(
                uri.getQueryParameter("formats")?.toIntOrNull() ?: 0,
                uri.getBooleanQueryParameter("history", false),
                uri.getQueryParameter("completion").orEmpty(),
            )
        },
    )

    /** The screens of their own activity; the entry kind is their controller. */
    private val activities: Map<String, Class<out Activity>> = mapOf(
        "arcore" to YLARCoreActivity::class.java,
        "arsnap" to YLARCoreActivity::class.java,
    )

    /** The action of [url] when it is a link of the app's own scheme (`<scheme>://launch`, `<scheme>://member/logout`). */
    fun getAction(context: Context, url: String): Action? {
        // Uri.parse keeps the scheme's case, so the comparison with the app's scheme is exact.
        val uri = Uri.parse(url)
        if (uri.scheme != context.getString(R.string.deep_link_scheme)) return null
        return when ("${uri.host}${uri.path.orEmpty()}") {
            "launch" -> Action.LAUNCH
            "member/logout" -> Action.MEMBER_LOGOUT
            else -> null
        }
    }

    fun redirect(config: YLRedirectConfig): YLRouterRedirectResult {
        val uri = Uri.parse(config.entry.href)
        // The kind is the next-to-last path segment: /api/tab/photo/12 gives "photo". With fewer
        // than two segments the index is negative, the kind is null, and no screen is found.
        val kind = uri.pathSegments.getOrNull(uri.pathSegments.size - 2)
        // When activities has a key for kind, kind is not null.
        activities[kind]?.let { return startActivity(config, it, kind!!) }
        // An id query picks the kind's item screen if it has one. For example,
        // /api/tab/photo/12?id=3 opens YLPhotoDetailFragment, while other kinds fall back to their
        // list screen.
        val screen = (if (uri.getQueryParameter("id") != null) itemScreens[kind] else null) ?: screens[kind]
        // A query screen is made first. Otherwise the screen class is built through its
        // no-argument constructor, and a kind with neither ends in an error. A non-numeric formats
        // query reads as 0.
        val fragment = (queryScreens[kind]?.invoke(uri) ?: screen?.getDeclaredConstructor()?.newInstance()
            ?: return YLRouterRedirectResult.Error(YLRouterRedirectResult.Message(R.string.router_error_no_screen))).apply {
            // Keeps any arguments the screen's factory already set. The href is put after
            // config.bundle, so the bundle cannot replace it.
            arguments = (arguments ?: Bundle()).apply {
                putAll(config.bundle)
                putString(YLRedirectConfig.ARGUMENT_HREF, config.entry.href)
            }
        }
        // The tab's root holds the container; a screen inside it redirects through the same one.
        val root = generateSequence(config.fragment) { it.parentFragment }
            .first { it is YLRootFragment || it.parentFragment == null }
        // Without addToBackStack, back does not return to the screen this one replaces. commit
        // only schedules the change, so the screen is not shown yet when this returns.
        root.childFragmentManager.beginTransaction()
            .replace(R.id.content_fragment, fragment)
            .setTransition(FragmentTransaction.TRANSIT_NONE)
            .apply { if (config.addToBackStack) addToBackStack(null) }
            .commit()
        // Success means the transaction was committed, not that the screen has drawn.
        return YLRouterRedirectResult.Success
    }

    /**
     * Starts [activity] for [config]'s entry; the link its OK result names (`EX_TRANSITION_URL`) is
     * then shown through the router from the same fragment.
     */
    private fun startActivity(config: YLRedirectConfig, activity: Class<out Activity>, kind: String): YLRouterRedirectResult {
        // Throws if the fragment is no longer attached to an activity.
        val host = config.fragment.requireActivity()
        // Starts null so the callback can refer to its own launcher.
        var launcher: ActivityResultLauncher<Intent>? = null
        // A registry registration without a lifecycle stays until it is unregistered. The callback
        // drops it on the first result.
        launcher = host.activityResultRegistry.register("YLRouter.activity", ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            val url = result.data?.getStringExtra(YLARCoreActivity.EX_TRANSITION_URL)
            // A cancelled activity, or one whose result names no link, leaves the current screen
            // as it is.
            if (result.resultCode == Activity.RESULT_OK && !url.isNullOrEmpty()) {
                YLRedirectConfig.from(config.fragment).fakeEntry(url).build().redirect()
            }
        }
        // The entry kind goes out as the controller and the entry's link as the request URL.
        launcher.launch(
            Intent(host, activity)
                .putExtra(YLARCoreActivity.EX_CONTROLLER, kind)
                .putExtra(YLARCoreActivity.EX_REQUEST_URL, config.entry.href)
        )
        // Success here means the activity was started; the result link is handled later, if there
        // is one.
        return YLRouterRedirectResult.Success
    }
}
