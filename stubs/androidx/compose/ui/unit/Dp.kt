// Stand-in for Compose's Dp and TextUnit: lengths in density-independent and scaled pixels.
package androidx.compose.ui.unit

import android.view.View

/** A length in density-independent pixels. */
data class Dp(val value: Float) {
    /** This length in pixels on [view]'s display. */
    fun toPx(view: View): Int = (value * view.resources.displayMetrics.density).toInt()
}

val Int.dp: Dp get() = Dp(toFloat())

/** A text size in scaled pixels. */
data class TextUnit(val value: Float)

val Int.sp: TextUnit get() = TextUnit(toFloat())
