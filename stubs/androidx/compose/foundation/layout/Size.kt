// Stand-in for Compose's size and wrapContentSize modifiers.
package androidx.compose.foundation.layout

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.size(size: Dp): Modifier = size(size, size)

fun Modifier.size(width: Dp, height: Dp): Modifier = this then Modifier { view ->
    view.layoutParams = view.layoutParams.apply {
        this.width = width.toPx(view)
        this.height = height.toPx(view)
    }
}

/** Places the box's children at [align]. */
fun Modifier.wrapContentSize(align: Alignment): Modifier = this then Modifier { view ->
    (view as? ViewGroup)?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            (child.layoutParams as? FrameLayout.LayoutParams)?.gravity = align.gravity
        }

        override fun onChildViewRemoved(parent: View, child: View) {}
    })
}
