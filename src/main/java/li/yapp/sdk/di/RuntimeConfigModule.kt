/*
 * Supplies the run-time checker used by the Firebase messaging use case.
 */
package li.yapp.sdk.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase

/** Checks made at run time. */
@Module
@InstallIn(SingletonComponent::class)
class RuntimeConfigModule {

    /**
     * Unscoped, so each injection builds a new checker on the application context.
     */
    @Provides
    fun provideRuntimeChecker(@ApplicationContext context: Context): FirebaseCloudMessagingUseCase.RuntimeChecker =
        FirebaseCloudMessagingUseCase.RuntimeChecker(context)
}
