package li.yapp.sdk.features.telretor

import androidx.lifecycle.ViewModel

/** The bio screen's state: its name for screen tracking and the screen it reports to. */
class YLBioViewModel(@JvmField val screenName: String, @JvmField val screenDetail: String) : ViewModel() {

    companion object

    /** What the bio screen shows for this view model. */
    interface CallBack {
        fun showNetworkWarning()

        fun sendScreen(screenName: String, screenDetail: String)

        fun hideLoadingDialog()
    }

    @JvmField
    var callback: CallBack? = null
}
