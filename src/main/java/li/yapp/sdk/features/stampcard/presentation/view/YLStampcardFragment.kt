package li.yapp.sdk.features.stampcard.presentation.view

import androidx.fragment.app.Fragment

/** A stamp card; its state is updated once a stamp is taken. */
class YLStampcardFragment : Fragment() {
    var isUpdated = false
        private set

    /**
     * isUpdated has a private setter, so this is its only writer from outside.
     */
    fun updateState(updated: Boolean) {
        isUpdated = updated
    }
}
