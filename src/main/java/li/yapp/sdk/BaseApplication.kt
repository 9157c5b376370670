package li.yapp.sdk

import android.content.Context
import dagger.hilt.android.HiltAndroidApp
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.YLDataHubProxy

/**
 * The app's Application (named in the manifest): its base class holds the app's component, which
 * Hilt's EntryPointAccessors reach through it.
 */
@HiltAndroidApp
open class BaseApplication : Hilt_BaseApplication() {

    companion object {
        /** Whether the running app is the preview app, which embeds this SDK with its own Application. */
        fun isPreview(context: Context): Boolean = (context.applicationContext as? BaseApplication)?.isPreview ?: false
    }

    override fun onCreate() {
        super.onCreate()
        AnalyticsManager.yappliDataHubProxy = YLDataHubProxy(this)
    }

    /** False here; the preview app's Application overrides it. */
    open val isPreview: Boolean
        get() = false
}
