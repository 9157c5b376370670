package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A snackbar with [message] on [view], shown for [duration]. */
fun Activity.makeSnackbar(view: View, message: String, duration: Int = Snackbar.LENGTH_SHORT): Snackbar =
    Snackbar.make(view, message, duration)
