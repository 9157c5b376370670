/*
 * Asks the carousel's pager scroller to animate to the next page, and does nothing when
 * pagerScroller_state holds no scroller.
 */
package app.block.ui

import androidx.compose.runtime.MutableState
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller

internal suspend fun nextPageScrollCoroutine(pagerScroller_state: MutableState<PagerScroller?>) {
    CarouselKt.`_access$InnerCarousel$lambda$4`(pagerScroller_state)?.animateScrollToNext()
}
