package li.yapp.sdk.features.ecconnect.presentation.view

import androidx.fragment.app.Fragment

/** The EC-connect product categories, shown as a panel that closes. */
class YLEcConnectCategoryFragment : Fragment() {
    /**
     * Starts open; closeCategory only ever sets it to false.
     */
    var isCategoryOpen = true
        private set

    fun closeCategory() {
        isCategoryOpen = false
    }
}
