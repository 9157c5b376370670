package li.yapp.sdk.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.api.YLService
import okhttp3.OkHttpClient

/** The app's HTTP client. */
@Module
@InstallIn(SingletonComponent::class)
class OkHttpClientModule {

    /**
     * Every request carries the app's identity headers (the keys in [YLService]'s companion),
     * read when the request is sent so later changes (registration, ad id) take effect. Empty
     * values are left out, and a header the call set itself (a header map) is kept.
     * [activationManager] is taken as the binding hands it over; nothing of it is sent.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        adIdManager: YLAdIDManager,
        activationManager: ActivationManager
    ): OkHttpClient {
        // Fetched once; its values are read again on every request.
        val defaultManager = YLDefaultManager.getInstance(context)
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val identity = mapOf(
                    YLService.KEY_UDID to defaultManager.udid,
                    YLService.KEY_UUID to defaultManager.getUUID(false),
                    YLService.KEY_SKU to defaultManager.sku,
                    YLService.KEY_ADID to adIdManager.adId
                )
                // newBuilder copies the request; the original is left as it was.
                val request = chain.request().newBuilder().apply {
                    // header() replaces a header of the same name, so this check is what keeps a
                    // header the call set itself.
                    identity.filter { (name, value) -> value.isNotEmpty() && chain.request().header(name) == null }
                        .forEach { (name, value) -> header(name, value) }
                }.build()
                // Added with addInterceptor, so it runs once per call, not once per redirect or
                // retry.
                chain.proceed(request)
            }
            .build()
    }
}
