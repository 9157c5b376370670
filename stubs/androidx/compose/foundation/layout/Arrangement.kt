// Stand-in for Compose's Arrangement: the space between a row's children.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object Arrangement {
    /** How a row spaces its children. */
    class Horizontal internal constructor(val spacing: Dp)

    val Start = Horizontal(Dp(0f))

    fun spacedBy(space: Dp) = Horizontal(space)
}
