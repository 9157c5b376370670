package li.yapp.sdk.features.webview.presentation.view

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/** A screen of its own showing the page of its intent's URL; back closes it with RESULT_CANCELED. */
class YLWebActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the intent's data URL; an intent without data loads an empty URL.
        setContentView(WebView(this).apply { loadUrl(intent.dataString.orEmpty()) })
    }
}
