/*
 * Reacts to each favorite-save-done event by running a FavoriteSaveDoneHandler for the fragment on
 * Dispatchers.Main. The event value is not passed to the handler, so only the event's arrival
 * matters.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import li.yapp.sdk.event.YLFavoriteSaveDoneEvent

class FavoriteSaveDoneCollector(val fragment: YLCouponFragment) : FlowCollector<YLFavoriteSaveDoneEvent> {

    override suspend fun emit(value: YLFavoriteSaveDoneEvent) {
        // The fragment is updated on the main thread.
        withContext(Dispatchers.Main, FavoriteSaveDoneHandler(fragment, null))
    }
}
