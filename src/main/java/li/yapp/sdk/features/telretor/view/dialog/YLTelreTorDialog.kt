/*
 * Shows a bio entry's title in a dialog and can hide the soft keyboard when the dialog is
 * dismissed. newInstance copies only the feed's title into the arguments, and onCreateView reads
 * it back into a plain TextView. closeDialog moves to the main dispatcher to close the dialog.
 * onDismiss hides the keyboard from the focused view when hideKeyboardNeeded is set.
 */
package li.yapp.sdk.features.telretor.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import telretor.CloseDialogContinuation

/** A dialog showing one bio entry. */
class YLTelreTorDialog : DialogFragment() {

    companion object {
        private const val ARGUMENT_TITLE = "title"

        /**
         * Only the title travels in the arguments, so the dialog can be recreated from them alone.
         */
        fun newInstance(feed: YLBioJSON.Feed) = YLTelreTorDialog().apply {
            arguments = Bundle().apply { putString(ARGUMENT_TITLE, feed.title) }
        }
    }

    /** Whether closing hides the keyboard too. */
    @JvmField
    var hideKeyboardNeeded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = arguments?.getString(ARGUMENT_TITLE) }

    /** Closes the dialog on the main thread, hiding the keyboard when [hideKeyboardNeeded]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun closeDialog(hideKeyboardNeeded: Boolean) {
        // The closing block runs on Dispatchers.Main, so closeDialog can be called from any
        // dispatcher and returns once that block is done.
        withContext(Dispatchers.Main, CloseDialogContinuation(this, hideKeyboardNeeded, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The activity's focused view supplies the window token; without an attached activity or a
        // focused view, the keyboard is left alone.
        val focus = activity?.currentFocus
        if (hideKeyboardNeeded && focus != null) {
            // A flags value of 0 puts no HIDE_IMPLICIT_ONLY restriction on hiding the keyboard.
            focus.context.getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }
}
