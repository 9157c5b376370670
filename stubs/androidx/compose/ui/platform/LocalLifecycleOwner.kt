// Stand-in for Compose's LocalLifecycleOwner: the lifecycle owner of the composed view. A fragment's
// view is composed before it gets its owner (its view lifecycle), so that is then looked up when asked.
package androidx.compose.ui.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

object LocalLifecycleOwner {
    val current: LifecycleOwner
        @Composable get() {
            val root = Composer.requireCurrent().root
            return root.findViewTreeLifecycleOwner() ?: object : LifecycleOwner {
                override val lifecycle get() = root.findViewTreeLifecycleOwner()!!.lifecycle
            }
        }
}
