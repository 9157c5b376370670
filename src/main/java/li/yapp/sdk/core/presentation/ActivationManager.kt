package li.yapp.sdk.core.presentation

import android.content.Context
import java.util.Locale
import li.yapp.sdk.config.YLDefaultManager

/** The app's activation state, kept in SharedPreferences of the application context. */
class ActivationManager private constructor(private val context: Context) {

    companion object {
        private const val PREFERENCES_NAME = "ActivationManager"
        private const val KEY_ACTIVATION_CODE = "activation_code"
        private const val KEY_LOCALE = "locale"

        @JvmStatic
        fun getInstance(context: Context): ActivationManager = ActivationManager(context.applicationContext)
    }

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The activation code the app was activated with; null before activation. */
    var activationCode: String?
        get() = preferences.getString(KEY_ACTIVATION_CODE, null)
        set(value) = preferences.edit().putString(KEY_ACTIVATION_CODE, value).apply()

    /**
     * Records the locale this start runs in. When it differs from the one recorded before, the
     * settings loaded at registration are in the old language: the registration is dropped so the
     * device registers again.
     */
    fun checkChangeLocale() {
        // A BCP 47 tag such as "ja-JP", so a region change also counts as a change of locale.
        val locale = Locale.getDefault().toLanguageTag()
        val recorded = preferences.getString(KEY_LOCALE, null)
        if (recorded != locale) {
            preferences.edit().putString(KEY_LOCALE, locale).apply()
            // The first start only records the locale. There is no registration in an older
            // language to drop.
            if (recorded != null) {
                // An empty registeredSku differs from any non-empty SKU, so needBigBang answers
                // true at the next check.
                YLDefaultManager.getInstance(context).registeredSku = ""
            }
        }
    }
}
