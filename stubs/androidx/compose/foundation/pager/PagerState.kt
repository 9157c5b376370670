// Stand-in for Compose's PagerState: the page a pager shows, of pageCount.
package androidx.compose.foundation.pager

import androidx.compose.runtime.mutableStateOf

class PagerState(initialPage: Int, val pageCount: Int) {
    private val page = mutableStateOf(initialPage)

    /** The page shown now. */
    val currentPage: Int get() = page.value

    /** Moves to [page], at once: the stand-in draws no frames between. */
    suspend fun animateScrollToPage(page: Int) {
        // With pageCount 0 this throws; Compose goes to page 0.
        this.page.value = page.coerceIn(0, pageCount - 1)
    }
}
