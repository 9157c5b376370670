package li.yapp.sdk.core.presentation.extension

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Hides the status bar over this window's content. */
fun Window.hideStatusBar() {
    // The compat controller also works below API 30, where Window has no insets controller of its
    // own.
    WindowCompat.getInsetsController(this, decorView).hide(WindowInsetsCompat.Type.statusBars())
}
