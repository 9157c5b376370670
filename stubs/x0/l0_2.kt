// Stand-in for Compose's PagerState (shortened name x0.l0_2): the page a pager shows, of pageCount.
package x0

import androidx.compose.runtime.mutableStateOf

class l0_2(initialPage: Int, val pageCount: Int) {
    private val page = mutableStateOf(initialPage)

    /** The page shown now (currentPage). */
    fun e(): Int = page.value

    /** Moves to [page], at once: the stand-in draws no frames between. */
    suspend fun animateScrollToPage(page: Int) {
        this.page.value = page.coerceIn(0, pageCount - 1)
    }
}
