// Stand-in for Compose's LocalDensity: the density of the composing view's display.
package androidx.compose.ui.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density

object LocalDensity {
    val current: Density
        @Composable get() = Density(Composer.requireCurrent().context.resources.displayMetrics.density)
}
