package li.yapp.sdk.features.ar.presentation.view

import android.os.Bundle
import com.google.ar.core.Config
import com.google.ar.core.Session

/** The augmented-image screen: runs the session the base sets up while the screen is shown. */
class YLARCoreAugmentedImageFragment : YLARCoreBaseFragment() {

    companion object {
        /**
         * The json string is stored under BUNDLE_REQUEST_URL.
         */
        fun newInstance(json: String) = YLARCoreAugmentedImageFragment().apply {
            arguments = Bundle().apply { putString(BUNDLE_REQUEST_URL, json) }
        }
    }

    override fun getSessionConfiguration(session: Session): Config = Config(session)

    /**
     * While arSession is null, resume is skipped.
     */
    override fun resumeSession() {
        arSession?.resume()
    }

    override fun onPause() {
        super.onPause()
        // Runs after the base's own onPause; a null session is skipped.
        arSession?.pause()
    }
}
