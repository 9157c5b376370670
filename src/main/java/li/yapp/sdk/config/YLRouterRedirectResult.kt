package li.yapp.sdk.config

import android.content.Context

/** What the router did with a redirect: showed the screen, or could not, for [Error.errorMessage]. */
sealed class YLRouterRedirectResult {
    /**
     * The redirect was carried out.
     */
    object Success : YLRouterRedirectResult()

    /**
     * The redirect could not be carried out, and [errorMessage] says why.
     */
    class Error(val errorMessage: Message) : YLRouterRedirectResult()

    /** A message from the app's strings, read in the caller's context. */
    class Message(val resId: Int) {
        /**
         * Resolved in the caller's context, so the text follows that context's language.
         */
        fun get(context: Context): String = context.getString(resId)
    }
}
