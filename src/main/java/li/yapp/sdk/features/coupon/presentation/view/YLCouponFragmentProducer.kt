/*
 * Zero-argument function that returns, on every call, the same fragment instance given at
 * construction.
 */
package li.yapp.sdk.features.coupon.presentation.view

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class YLCouponFragmentProducer(val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
