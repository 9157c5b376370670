package li.yapp.sdk.features.coupon.presentation.view

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.event.YLCouponUsedEvent

/** Shows the used coupon's row as used; [completion] is the compiled block's, not kept. */
class CouponUsedHandler(
    val fragment: YLCouponFragment,
    val event: YLCouponUsedEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used; updating the view model's layout makes the fragment draw the list
     * again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.couponUsed(event.couponId)
    }
}
