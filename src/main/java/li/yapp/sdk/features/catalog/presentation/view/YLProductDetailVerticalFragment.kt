package li.yapp.sdk.features.catalog.presentation.view

import androidx.fragment.app.Fragment

/** A catalog product's details in a vertical list, reloaded at list position [r]. */
class YLProductDetailVerticalFragment : Fragment() {
    /**
     * Plain field, read and written directly from Java without accessors.
     */
    @JvmField
    var r = 0

    /**
     * Counts reloadItemData calls; only this class changes it.
     */
    var reloadCount = 0
        private set

    fun reloadItemData() {
        reloadCount++
    }
}
