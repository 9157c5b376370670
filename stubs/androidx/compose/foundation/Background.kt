// Stand-in for Compose's background modifier: fills the view with a colour.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * With a shape, the view and its children are clipped here. Compose's background only paints
 * inside the shape.
 */
fun Modifier.background(color: Color): Modifier = this then Modifier { view -> view.setBackgroundColor(color.argb) }

/** Fills the view with a colour inside [shape]. */
fun Modifier.background(color: Color, shape: Shape): Modifier = background(color).clip(shape)
