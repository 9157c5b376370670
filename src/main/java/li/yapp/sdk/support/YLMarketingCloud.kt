package li.yapp.sdk.support

import android.content.Intent
import android.os.Bundle

/** Marketing Cloud (push messages), not served here: a plain stand-in. */
object YLMarketingCloud {

    /**
     * The deep link of the Marketing Cloud message that opened [intent], as extras for the next
     * screen. Without Marketing Cloud no message opens the app: null.
     */
    fun getDeepLink(intent: Intent): Bundle? = null
}
