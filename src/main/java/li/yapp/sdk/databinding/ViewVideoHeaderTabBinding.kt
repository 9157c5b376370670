/*
 * Inflates the video header tab layout and keeps its count row, label, image button, segment row
 * and two content tab buttons, each found by id under the root.
 */
package li.yapp.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import li.yapp.sdk.R

/** The views of view_video_header_tab.xml, as view binding writes them. */
class ViewVideoHeaderTabBinding private constructor(
    val root: View,
    val videoTabCounts: LinearLayout,
    val label: TextView,
    val btn: ImageButton,
    val videoTabSegment: LinearLayout,
    val contentTabButton1: TextView,
    val contentTabButton2: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewVideoHeaderTabBinding {
            // The root is kept as a plain View; no cast is made, unlike the list bindings.
            val root = inflater.inflate(R.layout.view_video_header_tab, parent, attachToParent)
            // The arguments follow the constructor's order, so adding a view means changing both
            // in step.
            return ViewVideoHeaderTabBinding(
                root, root.findViewById(R.id.video_tab_counts), root.findViewById(R.id.label), root.findViewById(R.id.btn),
                root.findViewById(R.id.video_tab_segment), root.findViewById(R.id.content_tab_button1),
                root.findViewById(R.id.content_tab_button2),
            )
        }
    }
}
