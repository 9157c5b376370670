package li.yapp.sdk.core.presentation.view.dialog

import android.os.Bundle
import app.bridge.DispatchingCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet holding fragments; one of them closes it with the result "close" under
 * [REQUEST_KEY].
 */
open class YLFragmentBaseBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        const val REQUEST_KEY = "bottom_sheet_request_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.setFragmentResultListener(REQUEST_KEY, this, DispatchingCallback(0, this))
    }
}
