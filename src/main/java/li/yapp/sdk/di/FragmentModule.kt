/*
 * Gives fragment-scoped code a PermissionManager built on the current fragment.
 */
package li.yapp.sdk.di

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import li.yapp.sdk.core.presentation.PermissionManager

/** Objects bound to one fragment. */
@Module
@InstallIn(FragmentComponent::class)
class FragmentModule {

    /**
     * This binding is unscoped, so each fragment injection builds a new manager.
     */
    @Provides
    fun permissionManager(fragment: Fragment): PermissionManager = PermissionManager(fragment)
}
