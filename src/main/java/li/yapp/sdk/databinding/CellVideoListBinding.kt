/*
 * Holds the views of an inflated cell_video_list row: its outer LinearLayout, an image and a text,
 * each found by id once.
 */
package li.yapp.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import li.yapp.sdk.R

/** The views of cell_video_list.xml, as view binding writes them. */
class CellVideoListBinding private constructor(
    val root: LinearLayout,
    val cellContainer: LinearLayout,
    val imageView: ImageView,
    val text: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CellVideoListBinding =
            bind(inflater.inflate(R.layout.cell_video_list, parent, attachToParent))

        fun bind(view: View): CellVideoListBinding {
            // If the view handed in is not a LinearLayout, this cast fails with a
            // ClassCastException.
            val root = view as LinearLayout
            // cellContainer is the root itself, not a nested view.
            return CellVideoListBinding(root, root, root.findViewById(R.id.image_view), root.findViewById(R.id.text))
        }
    }
}
