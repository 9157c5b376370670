/*
 * Inflates the review dialog layout without a parent and wires its buttons to the view model.
 * isSent drives which views show. lifecycleOwner must be set before viewModel; otherwise the let
 * below sees null and the sent state is never observed.
 */
package li.yapp.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel

/**
 * The views of fragment_yappli_review_dialog.xml and its variables, as data binding writes them:
 * the buttons call the view model, and its sent state shows the thanks in place of the request.
 */
class FragmentYappliReviewDialogBinding private constructor(
    val root: View,
    val titleText: TextView,
    val thanksDescriptionText: TextView,
    val sendButton: Button,
    val closeButton: Button,
) {
    companion object {
        /**
         * There is no parent, so the root is neither attached nor given layout params here.
         */
        fun inflate(inflater: LayoutInflater): FragmentYappliReviewDialogBinding {
            val root = inflater.inflate(R.layout.fragment_yappli_review_dialog, null, false)
            return FragmentYappliReviewDialogBinding(
                root, root.findViewById(R.id.title_text), root.findViewById(R.id.thanks_description_text),
                root.findViewById(R.id.send_button), root.findViewById(R.id.close_button),
            )
        }
    }

    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: YappliReviewDialogViewModel? = null
        set(value) {
            field = value
            // The listeners call the view model passed to this setter; with null, both buttons do
            // nothing.
            sendButton.setOnClickListener { value?.send() }
            closeButton.setOnClickListener { value?.close() }
            // LiveData delivers its current value once the owner is active, so the initial false
            // is applied right away and later sends switch the view.
            lifecycleOwner?.let { owner -> value?.isSent?.observe(owner) { isSent = it } }
        }

    /**
     * Setting this to true hides the title and send button and shows the thanks text. The close
     * button stays visible either way.
     */
    var isSent: Boolean = false
        set(value) {
            field = value
            titleText.visibility = if (value) View.GONE else View.VISIBLE
            sendButton.visibility = if (value) View.GONE else View.VISIBLE
            thanksDescriptionText.visibility = if (value) View.VISIBLE else View.GONE
        }
}
