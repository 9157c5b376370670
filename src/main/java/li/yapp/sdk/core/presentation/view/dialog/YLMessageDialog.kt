package li.yapp.sdk.core.presentation.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A message with a title, a positive button and, when given, a negative one that only closes. */
class YLMessageDialog : DialogFragment() {
    /**
     * The texts travel in the arguments so a dialog recreated from saved state shows them again.
     */
    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"

        fun newInstance(title: String?, message: String, positiveButtonText: String, negativeButtonText: String? = null) =
            YLMessageDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_POSITIVE, positiveButtonText)
                    // A null text is stored as null and adds no negative button.
                    putString(ARG_NEGATIVE, negativeButtonText)
                }
            }

        /** A message without a title; an empty [negativeButtonText] shows no negative button. */
        fun newInstance(message: String, positiveButtonText: String, negativeButtonText: String = "") =
            newInstance(null, message, positiveButtonText, negativeButtonText)
    }

    /**
     * Held only in memory, not in the arguments; a dialog recreated from saved state has no
     * listener until one is set again.
     */
    private var positiveClickListener: (() -> Unit)? = null

    /** Runs [listener] when the positive button is pressed. */
    fun setPositiveClickListener(listener: () -> Unit) {
        positiveClickListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // The listener is read at the press, so one set after the dialog was built still runs.
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(ARG_TITLE))
            .setMessage(arguments.getString(ARG_MESSAGE))
            .setPositiveButton(arguments.getString(ARG_POSITIVE)) { _, _ -> positiveClickListener?.invoke() }
            .apply { arguments.getString(ARG_NEGATIVE)?.let { setNegativeButton(it, null) } }
            .create()
    }
}
