package li.yapp.sdk.features.auth.presentation.view

import android.graphics.SurfaceTexture
import androidx.fragment.app.FragmentActivity

/** The sign-in screen of apps that are only for signed-in users; cancelling it closes the start. */
class YLAuthActivity : FragmentActivity() {
    /** The sign-in screen's GL drawing: the texture it draws to. */
    object GLSupport {
        /**
         * Kept in an object, so every instance of the screen shares one texture; null until one is
         * set.
         */
        var surfaceTexture: SurfaceTexture? = null
    }
}
