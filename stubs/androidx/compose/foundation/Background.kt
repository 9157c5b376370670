// Stand-in for Compose's background modifier: fills the view with a colour.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun Modifier.background(color: Color): Modifier = this then Modifier { view -> view.setBackgroundColor(color.argb) }
