// Stand-in for Compose's ComposeView: a view whose content is composed into child views.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val composer = Composer(this)

    /** Composes [content] into this view now, and again whenever a state it read changes. */
    fun setContent(content: @Composable () -> Unit) {
        composer.setContent(content)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composer.dispose()
    }
}
