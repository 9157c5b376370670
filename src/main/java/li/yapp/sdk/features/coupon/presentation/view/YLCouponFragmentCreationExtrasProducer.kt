/*
 * Supplies CreationExtras for a lazily created view model. Extras from the caller-provided
 * producer win when that producer exists and returns non-null; otherwise the owner's default
 * extras are used, with empty extras as the last fallback.
 */
package li.yapp.sdk.features.coupon.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class YLCouponFragmentCreationExtrasProducer(val extrasProducer: Function0<*>?, val ownerDelegate: Lazy<*>) :
    Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            // A producer that returns null falls through to the owner's defaults. The owner lazy
            // is read only on that path.
            val extras = producer.invoke() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        // Resolves the lazily created view model store owner.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        // Example: for a plain ViewModelStoreOwner without default-factory support, factoryOwner
        // is null and CreationExtras.Empty is returned.
        val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
