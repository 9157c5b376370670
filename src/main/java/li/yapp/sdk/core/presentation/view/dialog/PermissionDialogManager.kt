package li.yapp.sdk.core.presentation.view.dialog

import android.app.Activity
import androidx.fragment.app.FragmentManager
import li.yapp.sdk.R

/** The dialogs shown when a permission the app needs is refused. */
object PermissionDialogManager {
    /**
     * Tag under which the dialog is added to the fragment manager.
     */
    private const val TAG = "PermissionDialog"

    /** Tells [message]; its settings button runs [onSettings], its cancel button only closes. */
    fun showMessageDialog(
        activity: Activity,
        fragmentManager: FragmentManager,
        title: String?,
        message: String,
        onSettings: () -> Unit,
    ) {
        // Cancel gets no listener in YLMessageDialog, so it only closes the dialog.
        YLMessageDialog.newInstance(
            title,
            message,
            activity.getString(R.string.permission_dialog_settings),
            activity.getString(android.R.string.cancel),
        ).apply {
            // The dialog only calls onSettings; what it opens is up to the caller.
            setPositiveClickListener(onSettings)
        }.show(fragmentManager, TAG)
    }
}
