package li.yapp.sdk.misc

import android.content.Context
import android.util.Log
import li.yapp.sdk.config.YLDefaultManager

/** Amostyle, an outside service some apps are joined with. */
object YLAmostyleUtil {

    private const val TAG = "YLAmostyleUtil"

    /**
     * Hands the install's UUID to Amostyle. Its SDK is not part of this build, so the UUID goes
     * to the log only.
     */
    fun sendUuid(context: Context) {
        // A debug-level log line under TAG is the only place the UUID goes.
        Log.d(TAG, "uuid: " + YLDefaultManager.getInstance(context).getUUID(false))
    }
}
