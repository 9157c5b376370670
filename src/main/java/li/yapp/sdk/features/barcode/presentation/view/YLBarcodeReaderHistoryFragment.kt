/*
 * Shows a header, then the empty message when nothing was read, then each code from the read
 * history in reverse order.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.features.barcode.data.BarcodeReadHistory

/** The codes read so far, newest first. */
class YLBarcodeReaderHistoryFragment : Fragment() {
    companion object {
        /** @param completion what the reader does after reading a code */
        fun newInstance(completion: String) = YLBarcodeReaderHistoryFragment().apply {
            // The completion goes into the arguments bundle, which the fragment keeps across
            // recreation.
            arguments = Bundle().apply { putString("EX_BARCODE_COMPLETION", completion) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column {
                    Text(stringResource(R.string.barcode_reader_history))
                    // This is a plain copy taken under the history's lock, not state, so reading
                    // it causes no later recomposition.
                    val codes = BarcodeReadHistory.all
                    if (codes.isEmpty()) {
                        Text(stringResource(R.string.barcode_reader_history_empty))
                    }
                    // asReversed views the copy backwards, so a history of A, B, C shows C, B, A.
                    codes.asReversed().forEach { Text(it) }
                }
            }
        }
}
