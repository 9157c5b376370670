package li.yapp.sdk.features.coupon.presentation.view

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the coupon list again; [completion] is the compiled block's, not kept. */
class FavoriteSaveDoneHandler(
    val fragment: YLCouponFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any load still running is dropped in favour of this one.
        fragment.reloadData()
    }
}
