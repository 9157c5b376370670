// Stand-in for Compose's clickable modifier: a press runs onClick.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

fun Modifier.clickable(onClick: () -> Unit): Modifier = this then Modifier { view -> view.setOnClickListener { onClick() } }
