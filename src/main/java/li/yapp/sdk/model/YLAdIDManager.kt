package li.yapp.sdk.model

import android.content.Context

/** Keeps the device's advertising id, sent as X-ADID; empty while none is known. */
class YLAdIDManager(context: Context) {

    private val preferences = context.getSharedPreferences("YLAdIDManager", Context.MODE_PRIVATE)

    /**
     * Reads empty when nothing was stored; apply() writes in the background, not at once.
     */
    var adId: String
        get() = preferences.getString("ad_id", "").orEmpty()
        set(value) = preferences.edit().putString("ad_id", value).apply()
}
