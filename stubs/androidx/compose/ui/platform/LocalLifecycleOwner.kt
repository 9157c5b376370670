// Stand-in for Compose's LocalLifecycleOwner: the lifecycle owner of the composed view, else of
// its activity.
package androidx.compose.ui.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

object LocalLifecycleOwner {
    val current: LifecycleOwner
        @Composable get() {
            val composer = Composer.requireCurrent()
            return composer.root.findViewTreeLifecycleOwner() ?: composer.context as LifecycleOwner
        }
}
