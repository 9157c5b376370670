package li.yapp.sdk.features.ecconnect.presentation.view

import androidx.fragment.app.Fragment

/** The EC-connect product list; busy while a page loads. */
class YLEcConnectListFragment : Fragment() {
    /**
     * Plain field, read and written directly from Java without accessors.
     */
    @JvmField
    var isBusy = false
}
