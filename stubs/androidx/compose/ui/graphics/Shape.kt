// Stand-in for Compose's Shape and RectangleShape: the outline a view is clipped to.
package androidx.compose.ui.graphics

import android.graphics.Outline
import android.view.View

fun interface Shape {
    /** Sets [outline] to this shape at [view]'s size. */
    fun outline(view: View, outline: Outline)
}

val RectangleShape: Shape = Shape { view, outline -> outline.setRect(0, 0, view.width, view.height) }
