package li.yapp.sdk.core.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Runtime permissions, asked for from one activity or one fragment. */
class PermissionManager private constructor(val activity: FragmentActivity?, val fragment: Fragment?) {

    constructor(activity: FragmentActivity) : this(activity, null)

    constructor(fragment: Fragment) : this(null, fragment)
}
