// Stand-in for Compose's Dp and TextUnit: lengths in density-independent and scaled pixels.
package androidx.compose.ui.unit

import android.view.View

/** A length in density-independent pixels. */
data class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)

    /** This length in pixels on [view]'s display. */
    fun toPx(view: View): Int = (value * view.resources.displayMetrics.density).toInt()
}

val Int.dp: Dp get() = Dp(toFloat())

/** A text size in scaled pixels. */
data class TextUnit(val value: Float)

val Int.sp: TextUnit get() = TextUnit(toFloat())

/** A view's size in pixels. */
data class IntSize(val width: Int, val height: Int)

/** The display's density: pixels per dp. */
class Density(val density: Float) {
    fun Int.toDp(): Dp = Dp(this / density)
}
