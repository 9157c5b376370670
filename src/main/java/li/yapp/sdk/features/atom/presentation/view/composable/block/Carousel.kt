/*
 * Draws a carousel block as an endless pager. PagerState gets Int.MAX_VALUE pages and starts on a
 * page aligned to the item count, and each page maps back to an item by modulo. PagerScroller
 * turns the pager one page from its current one, and the previous and next buttons launch that on
 * the composition's scope. Page tracking and auto-scrolling run in carouselCollectCoroutine, fed
 * through MutableState holders that the _access helpers read and write.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import app.block.ui.carouselCollectCoroutine
import app.block.ui.nextPageScrollCoroutine
import app.block.ui.prevPageScrollCoroutine
import kotlinx.coroutines.launch
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/** Turns [pagerState] a page on or back. */
class PagerScroller(private val pagerState: PagerState) {
    suspend fun animateScrollToNext() = pagerState.animateScrollToPage(pagerState.currentPage + 1)

    /**
     * Both turns target a page relative to currentPage at call time; starting mid-way keeps page
     * minus one far from zero.
     */
    suspend fun animateScrollToPrev() = pagerState.animateScrollToPage(pagerState.currentPage - 1)
}

object CarouselKt {
    /**
     * The carousel: its pager starts mid-way through many pages, so it turns endlessly either way;
     * page [midPageOffset] shows the first item. Below it, the previous and next buttons and the
     * item shown. It turns by itself while it shows and its settings allow.
     */
    @Composable
    fun InnerCarousel(blueprint: CarouselBlockViewBlueprint) {
        val composer = Composer.requireCurrent()
        val content = blueprint.content
        val count = content.items.size
        // Rounds half of Int.MAX_VALUE down to a multiple of count, so the start page maps to item
        // 0. With 3 items, 1073741823 mod 3 is 0 and the offset stays 1073741823; with 4 items the
        // remainder is 3, giving 1073741820. An empty item list makes count 0 and the % throws
        // ArithmeticException.
        val midPageOffset = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % count
        // Created once by remember, so a later change of item count does not move the start page.
        val pagerState = remember { PagerState(midPageOffset, Int.MAX_VALUE) }
        // Null until the first LaunchedEffect fills it, so a button tapped before then passes a
        // holder that still holds null.
        val pagerScroller = remember { mutableStateOf<PagerScroller?>(null) }
        // Zero-based index of the item shown, set through the _access$InnerCarousel$lambda$8
        // helper.
        val currentPageIndex = remember { mutableStateOf(0) }
        // Starts from the blueprint's setting; the visibility callback below turns it off while
        // the carousel is hidden.
        val enableAutoScroll = remember { mutableStateOf(blueprint.animationSettings.autoScroll) }
        val scope = rememberCoroutineScope()
        // Both effects are keyed on the remembered pagerState, so each runs once while the
        // carousel stays composed and is cancelled when it leaves.
        LaunchedEffect(pagerState) { pagerScroller.value = PagerScroller(pagerState) }
        LaunchedEffect(pagerState) {
            carouselCollectCoroutine(this, pagerState, midPageOffset, content, currentPageIndex, enableAutoScroll, blueprint, pagerScroller)
        }
        // Auto-scroll needs both conditions, so a blueprint with autoScroll false never turns it
        // on, even while visible.
        val shows = Modifier.fillMaxWidth().onVisibilityChanged { enableAutoScroll.value = it && blueprint.animationSettings.autoScroll }
        Column(shows) {
            HorizontalPager(pagerState) { page ->
                val item = content.items[`_access$pagePositionToItemPosition`(page, midPageOffset, count)]
                Column {
                    AtomImage(Modifier, item.imageUri, blueprint.imageAppearance, item.caption.margin, null, composer, 0, 0)
                    AtomText(Modifier.padding(item.caption.margin), item.caption.appearance, item.caption.text, composer, 0, 0)
                }
            }
            Row {
                Text("<", Modifier.clickable { scope.launch { prevPageScrollCoroutine(pagerScroller) } })
                // Shown one-based: index 0 of 4 items reads 1 / 4.
                Text("${currentPageIndex.value + 1} / $count", Modifier.weight(1f))
                Text(">", Modifier.clickable { scope.launch { nextPageScrollCoroutine(pagerScroller) } })
            }
        }
    }

    /** The item that [page] shows: page [midPageOffset] shows the first, and they repeat every [count] pages. */
    fun `_access$pagePositionToItemPosition`(page: Int, midPageOffset: Int, count: Int): Int = (page - midPageOffset).mod(count)

    /**
     * Read side of the scroller holder, for code outside the composable.
     */
    fun `_access$InnerCarousel$lambda$4`(pagerScroller: MutableState<PagerScroller?>): PagerScroller? = pagerScroller.value

    fun `_access$InnerCarousel$lambda$8`(currentPageIndex: MutableState<Int>, index: Int) {
        currentPageIndex.value = index
    }

    /**
     * Lets the auto-scroll code check the current visibility-and-settings flag.
     */
    fun `_access$InnerCarousel$lambda$10`(enableAutoScroll: MutableState<Boolean>): Boolean = enableAutoScroll.value
}
