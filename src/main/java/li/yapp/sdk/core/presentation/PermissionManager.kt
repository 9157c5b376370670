package li.yapp.sdk.core.presentation

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Runtime permissions, asked for from one activity or one fragment. */
class PermissionManager private constructor(val activity: FragmentActivity?, val fragment: Fragment?) {

    constructor(activity: FragmentActivity) : this(activity, null)

    constructor(fragment: Fragment) : this(null, fragment)

    private companion object {
        const val TAG = "PermissionManager"
    }

    /** The permissions the app asks for. */
    enum class Permission(val manifestName: String) {
        CAMERA(Manifest.permission.CAMERA),
    }

    /** Whether each asked permission is granted. */
    class PermissionResult(val grants: Map<Permission, Boolean>) {
        /**
         * True for an empty map, since nothing was refused.
         */
        val allGranted: Boolean get() = grants.values.all { it }
    }

    /** The asked permissions not granted yet: never refused before, and refused before. */
    class PermissionStates(val requireRequestPermissions: List<Permission>, val preDeniedPermissions: List<Permission>) {
        /**
         * True when neither list has an entry, which includes an empty list of permissions asked.
         */
        val allGranted: Boolean get() = requireRequestPermissions.isEmpty() && preDeniedPermissions.isEmpty()
    }

    /**
     * Set for one request at a time and cleared on its answer. A second request before the answer
     * replaces the first one's callback.
     */
    private var onResult: ((Map<String, Boolean>) -> Unit)? = null

    // A fragment registers when the manager is made, before it is created, as the activity result
    // API requires; an activity registers with its registry, which takes no lifecycle.
    private val launcher = ActivityResultContracts.RequestMultiplePermissions().let { contract ->
        fragment?.registerForActivityResult(contract) { onResult?.invoke(it) }
            ?: activity!!.activityResultRegistry.register(TAG, contract) { onResult?.invoke(it) }
    }

    private fun missing(permissions: List<Permission>): List<Permission> {
        // A manager made from a fragment needs the fragment attached. requireContext throws
        // otherwise.
        val context = activity ?: fragment!!.requireContext()
        return permissions.filter {
            ContextCompat.checkSelfPermission(context, it.manifestName) != PackageManager.PERMISSION_GRANTED
        }
    }

    /** Which of [permissions] are not granted, by whether the user has refused them before. */
    fun checkPermissionStates(permissions: List<Permission>): PermissionStates {
        // partition puts the permissions that match first. Rationale is shown only for permissions
        // the user refused before, so that list is the first one here and is passed second below.
        val (preDenied, notAsked) = missing(permissions).partition {
            activity?.shouldShowRequestPermissionRationale(it.manifestName)
                ?: fragment!!.shouldShowRequestPermissionRationale(it.manifestName)
        }
        return PermissionStates(notAsked, preDenied)
    }

    /** Asks for those of [permissions] not granted yet, if any, and calls [onAnswer] once the user has. */
    fun requestPermissions(permissions: List<Permission>, onAnswer: (PermissionResult) -> Unit) {
        val missing = missing(permissions)
        if (missing.isEmpty()) {
            // Everything is already granted, so this answers at once without showing a dialog.
            return onAnswer(PermissionResult(permissions.associateWith { true }))
        }
        onResult = { answers ->
            onResult = null
            onAnswer(PermissionResult(permissions.associateWith { it !in missing || answers[it.manifestName] == true }))
        }
        // Asks only for the permissions not granted yet.
        launcher.launch(missing.map { it.manifestName }.toTypedArray())
    }

    /** Asks for those of [permissions] not granted yet, if any, and answers once the user has. */
    suspend fun requestPermissionsIfNeed(permissions: List<Permission>): PermissionResult =
        suspendCancellableCoroutine { continuation -> requestPermissions(permissions) { continuation.resume(it) } }
}
