package li.yapp.sdk.core.util

import android.content.Context

/**
 * Where the app's API lives: the fixed default host, or the host set through
 * [setHostToSharedPreferences] (a deep link's `host`, or the local server in runs and tests).
 */
object YLAPIUtil {

    private const val PREFERENCES_NAME = "YLAPIUtil"
    private const val KEY_HOST = "host"

    private const val DEFAULT_SCHEME = "https"
    private const val DEFAULT_HOST = "yapp.li"
    private const val DEFAULT_ANALYTICS_URL = "https://analytics.yapp.li/"

    /** Scheme and host of the API; a key of the cached Retrofit instances. */
    data class Endpoint(val scheme: String, val host: String)

    /**
     * The endpoint from the stored host; a stored value may carry its own scheme
     * (`http://127.0.0.1:8080`), else https is used. No stored host gives the default one.
     */
    fun endpoint(context: Context): Endpoint {
        /**
         * orEmpty makes an absent or null value count as no host.
         */
        val host = preferences(context).getString(KEY_HOST, "").orEmpty()
        if (host.isEmpty()) {
            return Endpoint(DEFAULT_SCHEME, DEFAULT_HOST)
        }
        val parts = host.split("://", limit = 2)
        return if (parts.size == 2) Endpoint(parts[0], parts[1].trimEnd('/')) else Endpoint(DEFAULT_SCHEME, host.trimEnd('/'))
    }

    /** Stores the host the API calls go to; an empty value returns to the default host. */
    fun setHostToSharedPreferences(context: Context, host: String) {
        // apply writes to disk later, but reads in this process see the new value at once.
        preferences(context).edit().putString(KEY_HOST, host).apply()
    }

    /** Base URL of the analytics service: the stored host's root when one is set. */
    fun getYappliAnalyticsUrl(context: Context): String {
        // Checks the raw value, so without a stored host the fixed analytics URL is used.
        if (preferences(context).getString(KEY_HOST, "").isNullOrEmpty()) {
            return DEFAULT_ANALYTICS_URL
        }
        val endpoint = endpoint(context)
        return "${endpoint.scheme}://${endpoint.host}/"
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
}
