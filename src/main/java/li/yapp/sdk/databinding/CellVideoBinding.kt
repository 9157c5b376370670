/*
 * Wraps an inflated cell_video layout, looking up the icon and text once by id so an adapter
 * reuses the same references on every bind.
 */
package li.yapp.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import li.yapp.sdk.R

/** The views of cell_video.xml, as view binding writes them. */
class CellVideoBinding private constructor(
    val root: LinearLayout,
    val cellContainer: LinearLayout,
    val icon: ImageView,
    val text: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CellVideoBinding =
            bind(inflater.inflate(R.layout.cell_video, parent, attachToParent))

        fun bind(view: View): CellVideoBinding {
            // The cast throws a ClassCastException if the layout's outermost view is not a
            // LinearLayout.
            val root = view as LinearLayout
            // The root is passed twice, so root and cellContainer refer to the same outer view.
            return CellVideoBinding(root, root, root.findViewById(R.id.icon), root.findViewById(R.id.text))
        }
    }
}
