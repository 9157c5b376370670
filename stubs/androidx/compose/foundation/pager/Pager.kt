// Stand-in for Compose's HorizontalPager: shows the page its state is at.
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun HorizontalPager(state: PagerState, modifier: Modifier = Modifier, pageContent: @Composable (page: Int) -> Unit) {
    // No swipe changes the page here; Compose's pager also pages by drag.
    Box(modifier) { pageContent(state.currentPage) }
}
