/*
 * Inflates fragment_video, whose outermost view is the RecyclerView itself.
 */
package li.yapp.sdk.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R

/** The views of fragment_video.xml, as view binding writes them. */
class FragmentVideoBinding private constructor(val root: RecyclerView, val list: RecyclerView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVideoBinding {
            // The cast throws if the layout's root is not a RecyclerView.
            val root = inflater.inflate(R.layout.fragment_video, parent, attachToParent) as RecyclerView
            // root and list are the same view.
            return FragmentVideoBinding(root, root)
        }
    }
}
