package li.yapp.sdk.core.presentation.util

import android.view.View
import androidx.fragment.app.Fragment
import li.yapp.sdk.R

/** The app's common look of its screens. */
object YLCustomView {
    /** Gives a screen's view the app's screen background where it has none of its own. */
    @JvmStatic
    fun customFragmentView(fragment: Fragment, view: View) {
        // A background set by the screen or its layout is kept.
        if (view.background == null) {
            view.setBackgroundColor(fragment.resources.getColor(R.color.screen_background, null))
        }
    }
}
