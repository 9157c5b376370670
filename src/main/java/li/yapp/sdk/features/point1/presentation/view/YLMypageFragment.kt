package li.yapp.sdk.features.point1.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import li.yapp.sdk.core.presentation.view.YLBaseFragment

/** The point card's my page. */
open class YLMypageFragment : YLBaseFragment() {

    /** The my page shown as two views, in a plain container that its error snackbar sits on. */
    class YLMypageTwoViewFragment : YLBaseFragment() {
        /**
         * The container takes its context from the inflater. No layout is inflated and nothing is
         * added to it here.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }
}
