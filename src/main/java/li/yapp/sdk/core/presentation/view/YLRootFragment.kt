package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import li.yapp.sdk.R

/**
 * The root of a normal tab: its screens sit in the [R.id.content_fragment] container of its
 * child fragment manager.
 */
open class YLRootFragment : YLFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.content_fragment }
}
