package li.yapp.sdk.features.coupon.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

/**
 * Defers store lookup until first use, so the lazy owner is resolved only when the view model is
 * requested.
 */
class YLCouponFragmentViewModelStoreProducer(val ownerDelegate: Lazy<*>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    /**
     * The owner is made on the first call and reused by every later one.
     */
    override fun invoke(): ViewModelStore {
        // Reads the view model store of the lazily resolved owner.
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
