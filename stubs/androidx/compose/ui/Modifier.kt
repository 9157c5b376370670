// Stand-in for Compose's Modifier: a plain value applied to the view a composable adds.
package androidx.compose.ui

import android.view.View

fun interface Modifier {
    /** Applies this modifier to [view], which already sits in its parent. */
    fun applyTo(view: View)

    /** This modifier, then [other]. */
    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else Modifier { view -> applyTo(view); other.applyTo(view) }

    /** The empty modifier. */
    companion object : Modifier {
        override fun applyTo(view: View) {}

        override fun then(other: Modifier): Modifier = other
    }
}
