/*
 * Wraps an untyped zero-argument producer and casts its result to ViewModelStoreOwner. A null or
 * wrongly typed result makes the cast throw.
 */
package li.yapp.sdk.features.coupon.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class YLCouponFragmentViewModelStoreOwnerProducer(val ownerProducer: Function0<*>) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
