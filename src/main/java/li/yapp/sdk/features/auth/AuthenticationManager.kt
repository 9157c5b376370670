package li.yapp.sdk.features.auth

import javax.inject.Inject
import li.yapp.sdk.config.YLDefaultManager

/** The user's sign-in to apps that are only for signed-in users. */
class AuthenticationManager @Inject constructor(private val defaultManager: YLDefaultManager) {

    /**
     * Hands [callback] whether the user may go on into the app: an app that asks for no sign-in
     * counts every user as signed in; one that does sends the user to the sign-in screen.
     */
    fun isSignedIn(callback: (Boolean) -> Unit) {
        // The callback runs at once, on the caller's thread; the answer comes from the app's
        // setting alone, not from any stored sign-in.
        callback(!defaultManager.authRequired)
    }
}
