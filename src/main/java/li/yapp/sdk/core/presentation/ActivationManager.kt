package li.yapp.sdk.core.presentation

import android.content.Context

/** The app's activation state, kept in SharedPreferences of the application context. */
class ActivationManager private constructor(context: Context) {

    companion object {
        private const val PREFERENCES_NAME = "ActivationManager"
        private const val KEY_ACTIVATION_CODE = "activation_code"

        @JvmStatic
        fun getInstance(context: Context): ActivationManager = ActivationManager(context.applicationContext)
    }

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The activation code the app was activated with; null before activation. */
    var activationCode: String?
        get() = preferences.getString(KEY_ACTIVATION_CODE, null)
        set(value) = preferences.edit().putString(KEY_ACTIVATION_CODE, value).apply()
}
