// Stand-in for Compose's clip and scale modifiers.
package androidx.compose.ui.draw

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

fun Modifier.clip(shape: Shape): Modifier = this then Modifier { view ->
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) = shape.outline(view, outline)
    }
    view.clipToOutline = true
}

fun Modifier.scale(scale: Float): Modifier = this then Modifier { view ->
    view.scaleX = scale
    view.scaleY = scale
}
