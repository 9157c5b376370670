package li.yapp.sdk.features.webview.presentation.view

import androidx.fragment.app.Fragment
import java.io.File

/** Shows a PDF: the downloaded file it shows. */
class YLPDFFragment : Fragment() {
    @JvmField
    var pdfFile: File? = null
}
