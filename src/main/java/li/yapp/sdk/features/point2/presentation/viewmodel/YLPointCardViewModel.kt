package li.yapp.sdk.features.point2.presentation.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout

/** What a tapped point card cell opens over the card. */
sealed class Screen {
    /**
     * Data classes, so setting a screen equal to the current one emits nothing. It must be cleared
     * first.
     */
    data class AppLaunch(val link: PointCardLayout.Link) : Screen()
    data class FullScreen(val link: PointCardLayout.Link) : Screen()
    data class BottomSheet(val link: PointCardLayout.Link) : Screen()
}

/**
 * The point card [id]: loads it with the member's token, and routes a tapped cell
 * ([handleCellClick]) to the [screen] it opens or to the member's logout.
 */
class YLPointCardViewModel(
    application: Application,
    val id: String,
    val isStoreKitMode: Boolean,
    val isTestMode: Boolean,
    val repository: YLPointCardRepository,
) : AndroidViewModel(application) {

    /**
     * Each view model gets its own repository on the application.
     */
    class Factory(private val application: Application) {
        fun create(id: String, isStoreKitMode: Boolean, isTestMode: Boolean): YLPointCardViewModel =
            YLPointCardViewModel(application, id, isStoreKitMode, isTestMode, YLPointCardRepository(application))
    }

    /**
     * For example, id "12" gives "/api/tab/pointcard/12".
     */
    val cardUrl: String
        get() = "/api/tab/pointcard/$id"

    private val _card = MutableStateFlow<PointCardLayout?>(null)

    /** The card as last loaded, null until the server answered. */
    val card: StateFlow<PointCardLayout?> = _card

    /**
     * With no replay and one spare slot, tryEmit never suspends. A failure with no collector is
     * dropped.
     */
    val loadFailed = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    /** The screen the last tapped cell opened; null while none is open. */
    val screen = MutableStateFlow<Screen?>(null)

    /** The loaded card's reload delay in seconds, used once its member changes; null without one. */
    var pendingReloadValue: Int? = null

    /** False from a cell's tap until its handling is done; taps in between are ignored. */
    var isHandled = true

    /** Loads the card after [delaySeconds]. */
    fun reloadData(delaySeconds: Float) {
        viewModelScope.launch {
            // Seconds to milliseconds, so 1.5f gives 1500 ms. Parts of a millisecond are cut off.
            delay((delaySeconds * 1000).toLong())
            runCatching { repository.getCard(cardUrl, id, isTestMode) }
                .onSuccess {
                    _card.value = it
                    // Kept for a later reload, and null when the card names none.
                    pendingReloadValue = it.reload
                }
                .onFailure { loadFailed.tryEmit(it) }
        }
    }

    fun onCellClick(cell: PointCardLayout.Component) {
        // Only one tap is handled at a time. The flag is cleared before the coroutine starts, so a
        // quick second tap already sees it.
        if (!isHandled) {
            return
        }
        isHandled = false
        viewModelScope.launch { handleCellClick(cell) }
    }

    /** The screen a cell opened has closed. */
    fun onTransitionFinished() {
        // Clearing it lets the next screen be emitted even when it equals the last one.
        screen.value = null
    }

    /** The member's login screen closed: after a login the card is loaded again. */
    fun finishLogin(succeeded: Boolean, isMainActivity: Boolean) {
        // After a failed login the card stays as it is. isMainActivity is not used here.
        if (succeeded) {
            reloadData(0f)
        }
    }

    fun trackEvent(eventTracking: PointCardLayout.EventTracking?) {
        // Nothing is tracked without event data or without the proxy.
        eventTracking ?: return
        val proxy = AnalyticsManager.yappliDataHubProxy ?: return
        viewModelScope.launch {
            // A failed send is only logged and never reaches the caller.
            try {
                proxy.sendEvent(eventTracking.category, eventTracking.action, eventTracking.label)
            } catch (e: Exception) {
                Log.w(TAG, "event not tracked", e)
            }
        }
    }

    /** Forgets the member's token for this card. */
    fun deleteToken() {
        // The card on screen stays until the next load.
        repository.deleteToken(id)
    }

    private companion object {
        const val TAG = "YLPointCardViewModel"
    }
}
