package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLRetrofitModule

/**
 * The coupon list of the entry the fragment was shown with (its href argument, handed in through
 * [savedStateHandle]).
 */
class YLCouponViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    /**
     * With no href argument the request is still sent, with an empty string.
     */
    private val href: String = savedStateHandle[YLRedirectConfig.ARGUMENT_HREF] ?: ""
    private var request: Disposable? = null

    private val _layout = MutableStateFlow<YLCouponJSON?>(null)

    /** The list as last loaded, null until the server answered. */
    val layout: StateFlow<YLCouponJSON?> = _layout

    /** The colour of the empty message, from the loaded list's design. */
    val emptyMessageColor: Flow<Int> = _layout.filterNotNull().map { Color.parseColor(it.design.emptyMessageColor) }

    /**
     * tryEmit never suspends: with no collector the failure is dropped; a slow collector holds
     * one, and further ones are dropped.
     */
    private val _loadFailed = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    val loadFailed: SharedFlow<Throwable> = _loadFailed

    fun reloadData() {
        // Dropping the earlier request keeps an older answer from overwriting a newer one.
        request?.dispose()
        // Runs on the IO scheduler; answers are written to the StateFlow from that thread.
        request = YLRetrofitModule.provideYLService(getApplication()).requestCouponLayout(href, emptyMap())
            .subscribeOn(Schedulers.io())
            .subscribe({ _layout.value = it }, { _loadFailed.tryEmit(it) })
    }

    /** Shows the coupon [couponId] as used. */
    fun couponUsed(couponId: String) {
        // Before any load the layout stays null; only coupons with a matching id turn used, e.g.
        // id "a" in [a, b] marks just the first.
        _layout.value = _layout.value?.let { layout ->
            layout.copy(coupons = layout.coupons.map { if (it.id == couponId) it.copy(used = true) else it })
        }
    }

    override fun onCleared() {
        // Stops a request still running so its answer is not written after the view model is gone.
        request?.dispose()
    }
}
