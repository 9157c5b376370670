// Stand-in for Compose's onSizeChanged and onVisibilityChanged modifiers, told by the view's layout
// and frames, and for modifierMaterializerOf, which applies a modifier to the node being composed.
package androidx.compose.ui.layout

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** Calls [onSizeChanged] with the view's size after each layout that changes it. */
fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = this then Modifier { view ->
    view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            // Posted, so it runs after this layout; Compose calls it within the layout pass.
            v.post { onSizeChanged(IntSize(right - left, bottom - top)) }
        }
    }
}

/** Calls [onChanged] with whether some of the view shows on screen, each time that changes. */
fun Modifier.onVisibilityChanged(onChanged: (Boolean) -> Unit): Modifier = this then Modifier { view ->
    var visible = false
    val check = {
        val now = view.isAttachedToWindow && view.isShown && view.getGlobalVisibleRect(Rect())
        if (now != visible) {
            visible = now
            onChanged(now)
        }
    }
    // Each frame, after layout and scrolling, comes before its drawing.
    val onFrame = ViewTreeObserver.OnPreDrawListener { check(); true }
    val watch = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.viewTreeObserver.addOnPreDrawListener(onFrame)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnPreDrawListener(onFrame)
            check()
        }
    }
    view.addOnAttachStateChangeListener(watch)
    if (view.isAttachedToWindow) watch.onViewAttachedToWindow(view)
}

/** Applies [modifier] to the node being composed. */
fun modifierMaterializerOf(modifier: Modifier): (SkippableUpdater, Composer, Int) -> Unit = { _, composer, _ ->
    modifier.applyTo(composer.node)
}
