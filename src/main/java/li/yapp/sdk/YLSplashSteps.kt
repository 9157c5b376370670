package li.yapp.sdk

import android.util.Log
import android.widget.Toast
import io.reactivex.Single
import io.reactivex.functions.Consumer
import li.yapp.sdk.core.data.YLBigBangRepository
import li.yapp.sdk.core.presentation.ActivationManager

// The steps of YLSplashActivity's start: the device's registration and what follows it.

private const val TAG = "YLSplashActivity"

/**
 * Registers the device (bigbang, then the start settings) with [headers]; emits the device id.
 * The stored activation code stays until a registration succeeds ([splashOnSuccess] stores the new one).
 */
internal fun requestApplicationDeviceId(
    @Suppress("UNUSED_PARAMETER") activationManager: ActivationManager,
    repository: YLBigBangRepository,
    headers: Map<String, String>,
): Single<String> = Single.defer { repository.bigBang(headers) }

/** After the registration: keeps [activationCode] and goes on to the next screen. */
internal fun splashOnSuccess(activity: YLSplashActivity, activationCode: String): Consumer<String> =
    Consumer {
        // The new code is stored before the hand-off, so it is in place when the next screen
        // starts.
        activity.activationCodeManager.activationCode = activationCode
        activity.activationCenterDidFinishActivating()
    }

/** A failed registration: the splash stays, with a message. */
internal fun splashOnError(activity: YLSplashActivity): Consumer<Throwable> =
    Consumer { error ->
        Log.w(TAG, "registration failed", error)
        // The message is the only response here: nothing retries, and the splash stays.
        Toast.makeText(activity, activity.getString(R.string.splash_message_registration_error), Toast.LENGTH_LONG).show()
    }

/** A start of a registered device: keeps [activationCode] and goes straight on. */
internal fun splashCoroutine(activity: YLSplashActivity, activationCode: String) {
    // This is the same order as after a registration: store the code, then move on.
    activity.activationCodeManager.activationCode = activationCode
    activity.activationCenterDidFinishActivating()
}
