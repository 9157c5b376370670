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

fun Modifier.width(width: Dp): Modifier = this then Modifier { view ->
    view.layoutParams = view.layoutParams.apply { this.width = width.toPx(view) }
}

fun Modifier.fillMaxWidth(): Modifier = this then Modifier { view ->
    view.layoutParams = view.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
}

fun Modifier.wrapContentHeight(): Modifier = this then Modifier { view ->
    view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
}

/** Makes the view's height its width divided by [ratio], once its width is laid out. */
fun Modifier.aspectRatio(ratio: Float): Modifier = this then Modifier { view ->
    view.addOnLayoutChangeListener { v, left, _, right, _, _, _, _, _ ->
        val height = ((right - left) / ratio).toInt()
        // Compose's aspectRatio may fit either side to the space given, but here the height only
        // follows the laid-out width, on a later pass.
        if (v.layoutParams.height != height) v.post { v.layoutParams = v.layoutParams.apply { this.height = height } }
    }
}

/** Adds space inside the view's edges, to any padding before. */
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = this then Modifier { view ->
    view.setPaddingRelative(
        view.paddingStart + start.toPx(view), view.paddingTop + top.toPx(view),
        view.paddingEnd + end.toPx(view), view.paddingBottom + bottom.toPx(view),
    )
}

/** Places the box's children at [align]. */
fun Modifier.wrapContentSize(align: Alignment): Modifier = this then Modifier { view ->
    (view as? ViewGroup)?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        // This sets the gravity of children added later. Compose's wrapContentSize instead
        // measures the element itself at its own size and aligns it in the space given.
        override fun onChildViewAdded(parent: View, child: View) {
            (child.layoutParams as? FrameLayout.LayoutParams)?.gravity = align.gravity
        }

        override fun onChildViewRemoved(parent: View, child: View) {}
    })
}
