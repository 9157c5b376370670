package li.yapp.sdk.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The dispatchers and the scope of work that outlives any screen. */
@Module
@InstallIn(SingletonComponent::class)
class CoroutineModule {

    /** One child's failure does not cancel the others. */
    @Provides
    @Singleton
    fun provideApplicationCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Default suits CPU work and is sized to the cores; IO shares its threads but allows many more
     * blocking ones.
     */
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Main is the Android main thread; only short UI work belongs there.
     */
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
