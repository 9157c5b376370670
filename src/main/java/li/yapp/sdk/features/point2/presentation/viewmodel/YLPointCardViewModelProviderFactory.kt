/*
 * Adapts YLPointCardViewModel.Factory to ViewModelProvider. create ignores modelClass and builds
 * from the stored id and flags, so the unchecked cast holds only when that class is asked for.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class YLPointCardViewModelProviderFactory(
    private val factory: YLPointCardViewModel.Factory,
    private val id: String,
    private val isStoreKitMode: Boolean,
    private val isTestMode: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory.create(id, isStoreKitMode, isTestMode) as T
    }
}
