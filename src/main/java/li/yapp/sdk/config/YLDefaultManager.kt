package li.yapp.sdk.config

import android.content.Context
import java.util.UUID

/**
 * The app's stored identity (SKU, device id, install UUID) and the settings its registration
 * loaded, kept in SharedPreferences so every instance over the same context sees the same values.
 */
class YLDefaultManager private constructor(context: Context) {

    companion object {
        /**
         * Every instance opens this same file in the same mode, which is why instances agree.
         */
        private const val PREFERENCES_NAME = "YLDefaultManager"
        /**
         * These keys are the names values are stored under. Renaming one loses the value saved
         * under the old name.
         */
        private const val KEY_SKU = "sku"
        private const val KEY_UDID = "udid"
        private const val KEY_UUID = "uuid"
        private const val KEY_REGISTERED_SKU = "registered_sku"
        private const val KEY_KARTE_ID = "karte_id"
        private const val KEY_HAS_WELCOME = "has_welcome"
        private const val KEY_SKIP_LOADED_LINKS = "skip_loaded_links_on_startup"
        private const val KEY_AUTH_REQUIRED = "auth_required"
        private const val KEY_EXTERNAL_MEMBER_ID = "external_member_id"
        private const val KEY_LAUNCH_COUNT = "launch_count"
        private const val KEY_REVIEW_SENT = "review_sent"

        /**
         * JvmStatic lets Java call YLDefaultManager.getInstance directly.
         */
        @JvmStatic
        fun getInstance(context: Context): YLDefaultManager = YLDefaultManager(context.applicationContext)
    }

    /**
     * getInstance passes the application context, so no instance holds an activity.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The app's SKU, sent as X-SKU. */
    var sku: String
        get() = preferences.getString(KEY_SKU, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_SKU, value).apply()

    /** The device id the server gave at registration, sent as X-UDID. */
    var udid: String
        get() = preferences.getString(KEY_UDID, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_UDID, value).apply()

    /** The SKU the device was registered for (bigbang); empty before registration. */
    var registeredSku: String
        get() = preferences.getString(KEY_REGISTERED_SKU, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_REGISTERED_SKU, value).apply()

    /** The app's id at KARTE, from the start settings' federations. */
    var karteId: String
        get() = preferences.getString(KEY_KARTE_ID, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_KARTE_ID, value).apply()

    /** Whether the start settings name welcome pages to show before the main screen. */
    var hasWelcome: Boolean
        get() = preferences.getBoolean(KEY_HAS_WELCOME, false)
        set(value) = preferences.edit().putBoolean(KEY_HAS_WELCOME, value).apply()

    /** Whether the welcome pages skip the links the app loads on startup. */
    var skipLoadedLinksOnStartup: Boolean
        get() = preferences.getBoolean(KEY_SKIP_LOADED_LINKS, false)
        set(value) = preferences.edit().putBoolean(KEY_SKIP_LOADED_LINKS, value).apply()

    /** Whether only signed-in users may use the app. */
    var authRequired: Boolean
        get() = preferences.getBoolean(KEY_AUTH_REQUIRED, false)
        set(value) = preferences.edit().putBoolean(KEY_AUTH_REQUIRED, value).apply()

    /** The member id of the signed-in member at the app's member service; empty when signed out. */
    var externalMemberId: String
        get() = preferences.getString(KEY_EXTERNAL_MEMBER_ID, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_EXTERNAL_MEMBER_ID, value).apply()

    /** How often the main screen has been opened. */
    var launchCount: Int
        get() = preferences.getInt(KEY_LAUNCH_COUNT, 0)
        set(value) = preferences.edit().putInt(KEY_LAUNCH_COUNT, value).apply()

    /** Whether the user sent a review; the review dialog opens no more once sent. */
    var reviewSent: Boolean
        get() = preferences.getBoolean(KEY_REVIEW_SENT, false)
        set(value) = preferences.edit().putBoolean(KEY_REVIEW_SENT, value).apply()

    /** The install's UUID, sent as X-UUID: made on first use, or anew when [renew] is set. */
    fun getUUID(renew: Boolean): String {
        // orEmpty also covers a stored null, which then counts as none.
        val stored = preferences.getString(KEY_UUID, "").orEmpty()
        // An empty stored value counts as none, and a new UUID is made. If renew is true, a new
        // UUID always replaces the stored one.
        if (stored.isNotEmpty() && !renew) {
            return stored
        }
        // apply writes to disk in the background. The new value is readable from memory at once.
        return UUID.randomUUID().toString().also { preferences.edit().putString(KEY_UUID, it).apply() }
    }
}
