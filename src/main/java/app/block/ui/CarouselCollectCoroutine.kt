/*
 * Follows the carousel pager's current page, maps each page to an item index within
 * carouselContent.items and records it through currentPageIndex_state. When auto-scroll is
 * enabled, each page change launches a job in coroutineScope that waits and then asks the pager
 * scroller for the next page. A scroll that changes the page starts the cycle again. Collection of
 * snapshotFlow does not end by itself, so this runs until the caller is cancelled.
 */
package app.block.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller

internal suspend fun carouselCollectCoroutine(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    midPageOffset: Int,
    carouselContent: CarouselBlockViewBlueprint.Content,
    currentPageIndex_state: MutableState<Int>,
    enableAutoScroll_state: MutableState<Boolean>,
    blueprint: CarouselBlockViewBlueprint,
    pagerScroller_state: MutableState<PagerScroller?>
) {
    // snapshotFlow emits the starting page first, then only when currentPage changes to a
    // different value.
    snapshotFlow { pagerState.currentPage }.collect { page ->
        val itemIndex: Int = CarouselKt.`_access$pagePositionToItemPosition`(page, midPageOffset, carouselContent.items.size)
        CarouselKt.`_access$InnerCarousel$lambda$8`(currentPageIndex_state, itemIndex)

        val enableAutoScroll = CarouselKt.`_access$InnerCarousel$lambda$10`(enableAutoScroll_state)
        if (enableAutoScroll) {
            coroutineScope.launch {
                // autoScrollDelay is in seconds, e.g. 2.5 becomes 2500 ms.
                delay((blueprint.animationSettings.autoScrollDelay * 1000).toLong())
                val isComposing = isActive
                val isAutoScrollEnabled = CarouselKt.`_access$InnerCarousel$lambda$10`(enableAutoScroll_state)
                // Checked again after the wait, because auto-scroll may have been turned off
                // meanwhile.
                if (isComposing && isAutoScrollEnabled) {
                    CarouselKt.`_access$InnerCarousel$lambda$4`(pagerScroller_state)?.animateScrollToNext()
                }
            }
        }
    }
}
