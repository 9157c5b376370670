/*
 * Chooses the ViewModelProvider.Factory for a view model. It uses the lazily resolved owner's
 * default factory when that owner provides one, and otherwise the fragment's own default factory.
 */
package li.yapp.sdk.features.coupon.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class YLCouponFragmentViewModelFactoryProducer(val fragment: Fragment, val ownerDelegate: Lazy<*>) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Resolves the lazily created view model store owner.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        val factoryOwner = if (owner is HasDefaultViewModelProviderFactory) owner else null
        // Example: an owner that does not implement HasDefaultViewModelProviderFactory yields null
        // here, so fragment.defaultViewModelProviderFactory is returned.
        val defaultViewModelProviderFactory: ViewModelProvider.Factory =
            factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
