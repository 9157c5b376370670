/*
 * Resolves where an entry redirects. reloadData asks the repository for the href's location in the
 * view model's scope and reports the outcome to whichever Callback is set when the answer comes.
 * If no callback is set at that moment, the outcome is dropped.
 */
package li.yapp.sdk.features.redirect.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.redirect.data.YLRedirectRepository

/** Asks the server where an entry redirects to and hands the location, or the failure, to its callback. */
class YLRedirectViewModel(private val repository: YLRedirectRepository) : ViewModel() {

    interface Callback {
        fun redirect(location: String)
        fun showReloadDataError()
    }

    /**
     * Held by the view model, which can outlive its receiver; setting it to null releases the
     * receiver.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun reloadData(href: String) {
        viewModelScope.launch {
            // A success passes the location to redirect, and any failure calls
            // showReloadDataError.
            repository.reloadData(href)
                .onSuccess { callback?.redirect(it) }
                .onFailure { callback?.showReloadDataError() }
        }
    }

    /**
     * Builds the view model with its repository. The requested class is not checked: a
     * YLRedirectViewModel is returned whatever class is asked for.
     */
    class Factory(private val repository: YLRedirectRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = YLRedirectViewModel(repository) as T
    }
}
