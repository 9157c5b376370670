/*
 * Builds its view in code: a vertical layout with a Close button above a WebView that loads the
 * url argument. The button does not close anything itself. It posts a fragment result under the
 * bottom sheet's request key, and whatever listens for that key on the parent fragment manager
 * does the closing.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog

/** The page of its URL in a WebView under a Close control, which asks the bottom sheet holding it to close. */
class YLWebPageFragment : Fragment() {
    companion object {
        const val ARGUMENT_URL = "url"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(R.string.web_page_close)
                setOnClickListener {
                    // The result goes through parentFragmentManager, so only a listener registered
                    // on the manager holding this fragment receives the "close" value.
                    parentFragmentManager.setFragmentResult(
                        YLFragmentBaseBottomSheetDialog.REQUEST_KEY, bundleOf("tabwebview_bundle_key" to "close"),
                    )
                }
            })
            // requireArguments throws IllegalStateException when the fragment was made without
            // arguments, so whoever creates it must set ARGUMENT_URL.
            addView(WebView(context).apply { loadUrl(requireArguments().getString(ARGUMENT_URL).orEmpty()) })
        }
}
