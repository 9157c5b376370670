package li.yapp.sdk.analytics

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.sendScreenTrackingCoroutine
import kotlinx.coroutines.launch

/** The app's screen and event tracking; one per process. */
object AnalyticsManager {
    private const val TAG = "AnalyticsManager"

    /** Where tracking goes, set up by the application; nothing is sent while it is null. */
    var yappliDataHubProxy: YLDataHubProxy? = null

    fun sendScreenTrackingForPhotoAlbum(activity: Activity, title: String, id: String) {
        // For example, id 12 tracks the class name PhotoAlbum/12.
        sendScreenTracking(activity, title, "PhotoAlbum/$id")
    }

    fun sendScreenTrackingForCodeReader(activity: Activity) {
        // The code reader has no title, so className is used.
        sendScreenTracking(activity, null, "CodeReader")
    }

    fun sendScreenTrackingForVideoWindow(activity: Activity, title: String, id: String) {
        sendScreenTracking(activity, title, "VideoWindow/$id")
    }

    fun sendScreenTrackingForVideoPlay(activity: Activity, title: String, id: String) {
        sendScreenTracking(activity, title, "VideoPlay/$id")
    }

    /** Tracks a screen under [specialScreenName], or under [className] when it has none. */
    fun sendScreenTracking(activity: Activity, specialScreenName: String?, className: String) {
        (activity as? LifecycleOwner)?.lifecycleScope?.launch {
            // Only an activity that is a LifecycleOwner tracks. The send is cancelled if its
            // lifecycle is destroyed first.
            try {
                sendScreenTrackingCoroutine(specialScreenName, className)
            } catch (e: Exception) {
                // A failed send is logged and not rethrown, so it does not reach the activity's
                // scope.
                Log.w(TAG, "screen tracking not sent", e)
            }
        }
    }
}
