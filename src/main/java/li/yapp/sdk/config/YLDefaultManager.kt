package li.yapp.sdk.config

import android.content.Context
import java.util.UUID

/**
 * The app's stored identity (SKU, device id, install UUID), kept in SharedPreferences so every
 * instance over the same context sees the same values.
 */
class YLDefaultManager private constructor(context: Context) {

    companion object {
        private const val PREFERENCES_NAME = "YLDefaultManager"
        private const val KEY_SKU = "sku"
        private const val KEY_UDID = "udid"
        private const val KEY_UUID = "uuid"

        @JvmStatic
        fun getInstance(context: Context): YLDefaultManager = YLDefaultManager(context.applicationContext)
    }

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The app's SKU, sent as X-SKU. */
    var sku: String
        get() = preferences.getString(KEY_SKU, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_SKU, value).apply()

    /** The device id the server gave at registration, sent as X-UDID. */
    var udid: String
        get() = preferences.getString(KEY_UDID, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_UDID, value).apply()

    /** The install's UUID, sent as X-UUID: made on first use, or anew when [renew] is set. */
    fun getUUID(renew: Boolean): String {
        val stored = preferences.getString(KEY_UUID, "").orEmpty()
        if (stored.isNotEmpty() && !renew) {
            return stored
        }
        return UUID.randomUUID().toString().also { preferences.edit().putString(KEY_UUID, it).apply() }
    }
}
