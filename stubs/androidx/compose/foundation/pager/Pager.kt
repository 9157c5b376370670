// Stand-in for Compose's HorizontalPager: shows the page its state is at.
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import x0.l0_2

@Composable
fun HorizontalPager(state: l0_2, modifier: Modifier = Modifier, pageContent: @Composable (page: Int) -> Unit) {
    Box(modifier) { pageContent(state.e()) }
}
