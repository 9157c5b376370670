package li.yapp.sdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.HiltAndroidApp
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.YLDataHubProxy
import li.yapp.sdk.core.presentation.view.YLMainActivity

/**
 * The app's Application (named in the manifest): its base class holds the app's component, which
 * Hilt's EntryPointAccessors reach through it.
 */
@HiltAndroidApp
open class BaseApplication : Hilt_BaseApplication() {

    /**
     * A context whose Application is not a BaseApplication counts as not preview.
     */
    companion object {
        /** Whether the running app is the preview app, which embeds this SDK with its own Application. */
        fun isPreview(context: Context): Boolean = (context.applicationContext as? BaseApplication)?.isPreview ?: false
    }

    private var mainActivity: YLMainActivity? = null
    private val mainActivityActions = mutableListOf<(YLMainActivity) -> Unit>()

    override fun onCreate() {
        super.onCreate()
        // This is set before any screen can track. AnalyticsManager sends nothing while the proxy
        // is null.
        AnalyticsManager.yappliDataHubProxy = YLDataHubProxy(this)
        // The silent channel the music player's notification posts to.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(getString(R.string.notification_channel_silent_id), NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.notification_channel_silent_name)).build()
        )
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Only the main screen is tracked. Other activities neither run nor clear the
                // queued actions.
                if (activity !is YLMainActivity) return
                // The activity is set before the queued actions run. An action that queues another
                // therefore has it run at once.
                mainActivity = activity
                // The actions run from a copy, so the list may change while they run. All of them
                // are dropped afterwards.
                mainActivityActions.toList().forEach { it(activity) }
                mainActivityActions.clear()
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only the activity held is cleared. An older main activity destroyed after a
                // newer one resumed leaves the newer one held.
                if (activity === mainActivity) mainActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** Runs [action] on the main screen: at once while it is there, else once it shows. */
    fun runOnMainActivity(action: (YLMainActivity) -> Unit) {
        // The activity stays held while it is paused or stopped, until it is destroyed, so an
        // action can run on it then. With none held, actions wait and run in order on the next
        // resume.
        mainActivity?.let(action) ?: mainActivityActions.add(action)
    }

    /** False here; the preview app's Application overrides it. */
    open val isPreview: Boolean
        get() = false
}
