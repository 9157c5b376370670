/*
 * Gives activity-scoped code a PermissionManager built on the current activity.
 */
package li.yapp.sdk.di

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import li.yapp.sdk.core.presentation.PermissionManager

/** Objects bound to one activity. */
@Module
@InstallIn(ActivityComponent::class)
class ActivityModule {

    /**
     * This binding is unscoped, so each injection builds a new manager.
     */
    @Provides
    fun permissionManager(activity: FragmentActivity): PermissionManager = PermissionManager(activity)
}
