// Stand-in for Compose's Arrangement: the space between a row's children; a column's children go
// from the top.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object Arrangement {
    /** How a row spaces its children. */
    class Horizontal internal constructor(val spacing: Dp)

    val Start = Horizontal(Dp(0f))

    /** How a column places its children. */
    class Vertical internal constructor()

    val Top = Vertical()

    fun spacedBy(space: Dp) = Horizontal(space)
}
