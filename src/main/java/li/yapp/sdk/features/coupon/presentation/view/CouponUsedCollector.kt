/*
 * Receives each coupon-used event from a flow and suspends the collector until a
 * CouponUsedHandler, built from the fragment and that event, finishes running on Dispatchers.Main.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import li.yapp.sdk.event.YLCouponUsedEvent

class CouponUsedCollector(val fragment: YLCouponFragment) : FlowCollector<YLCouponUsedEvent> {

    override suspend fun emit(value: YLCouponUsedEvent) {
        // The fragment is updated on the main thread.
        withContext(Dispatchers.Main, CouponUsedHandler(fragment, value, null))
    }
}
