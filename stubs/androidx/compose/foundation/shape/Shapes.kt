// Stand-in for Compose's RoundedCornerShape and CircleShape.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape

/** A rectangle whose corners are rounded by [percent] of its shorter side. */
fun RoundedCornerShape(percent: Int): Shape = Shape { view, outline ->
    outline.setRoundRect(0, 0, view.width, view.height, minOf(view.width, view.height) * percent / 100f)
}

val CircleShape: Shape = RoundedCornerShape(50)
