package li.yapp.sdk.core.util

import java.io.File

/** The app's downloads. */
object YLNetworkUtil {

    /** Told of a downloaded PDF file. */
    fun interface OnDownloadPDF {
        /**
         * A fun interface, so a Kotlin lambda can be passed for it.
         */
        fun onDownload(file: File)
    }
}
