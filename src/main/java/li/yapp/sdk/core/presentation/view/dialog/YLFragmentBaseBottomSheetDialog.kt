/*
 * Hosts child fragments in a bottom sheet whose whole view is a single FragmentContainerView
 * carrying the content id, so children can be added to it by that id. The result listener sits on
 * childFragmentManager, because results that children set through their own manager only reach
 * listeners registered there.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import app.bridge.DispatchingCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import li.yapp.sdk.R

/**
 * A bottom sheet holding fragments in its [R.id.bottom_sheet_content]; one of them closes it with
 * the result "close" under [REQUEST_KEY].
 */
open class YLFragmentBaseBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        const val REQUEST_KEY = "bottom_sheet_request_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate, before any child can send a result. Passing this
        // dialog as owner holds results back until it is started and drops the listener once it is
        // destroyed.
        childFragmentManager.setFragmentResultListener(REQUEST_KEY, this, DispatchingCallback(0, this))
    }

    /**
     * Nothing is inflated here; the container's id is the only thing children rely on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.bottom_sheet_content }
}
