package li.yapp.sdk.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.model.YLAdIDManager
import okhttp3.OkHttpClient

/** App-wide objects for code that Hilt does not inject (see EntryPointAccessors.fromApplication). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApplicationEntryPoint {
    /**
     * The same singleton client the graph injects, with its identity headers.
     */
    fun okHttpClient(): OkHttpClient
    fun ylAdIdManager(): YLAdIDManager
}
