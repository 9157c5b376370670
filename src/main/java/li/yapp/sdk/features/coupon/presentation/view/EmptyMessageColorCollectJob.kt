/*
 * Runs as a coroutine body that collects the fragment view model's emptyMessageColor flow,
 * suspending until that flow completes or the coroutine is cancelled.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.CoroutineScope

class EmptyMessageColorCollectJob(val fragment: YLCouponFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.emptyMessageColor.collect(EmptyMessageColorCollector(fragment))
    }
}
