package li.yapp.sdk.core.presentation.viewmodel

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.entity.ReviewTrigger

/** The review dialog's state: sending the review marks it sent, for good; closing dismisses the dialog. */
class YappliReviewDialogViewModel(
    private val defaultManager: YLDefaultManager,
    val usedTriggerType: ReviewTrigger.Type,
) : ViewModel() {

    /** Builds the view model for the trigger that opened the dialog; the app's component provides it. */
    fun interface ViewModelAssistedFactory {
        fun create(usedTriggerType: ReviewTrigger.Type): YappliReviewDialogViewModel
    }

    companion object {
        fun provideFactory(owner: Fragment, factory: ViewModelAssistedFactory, usedTriggerType: ReviewTrigger.Type) =
            object : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
                // The cast holds only when this factory is asked for YappliReviewDialogViewModel;
                // the key and the saved-state handle are not used.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    factory.create(usedTriggerType) as T
            }
    }

    val isSent = MutableLiveData(false)
    /**
     * The buffer of one lets tryEmit succeed without suspending; with no collector the request is
     * dropped, since nothing is replayed.
     */
    private val closeRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun send() {
        // Stored before the state changes, so the review stays sent even if the dialog closes
        // before the view updates.
        defaultManager.reviewSent = true
        isSent.value = true
    }

    fun close() {
        closeRequests.tryEmit(Unit)
    }

    /** Dismisses [dialog] at each close request, until the caller's scope ends. */
    suspend fun observeViewModel(dialog: DialogFragment) {
        closeRequests.collect { dialog.dismiss() }
    }
}
