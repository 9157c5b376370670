/*
 * Supplies app-wide objects to the singleton component. Most providers are unscoped, so Hilt calls
 * them again for every injection. Only the Coil loader, the Room configuration and the YLTangerine
 * instance are marked @Singleton and built once.
 */
package li.yapp.sdk.di

import android.accounts.AccountManager
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import android.webkit.CookieManager
import coil.ImageLoader
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.core.domain.entity.DateTime
import li.yapp.sdk.model.api.YLAnalyticsService
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.support.YLTangerine
import okhttp3.OkHttpClient

/** App-wide objects: system services, the API's Gson and analytics service, and the app's managers. */
@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    @Provides
    fun accountManager(@ApplicationContext context: Context): AccountManager = AccountManager.get(context)

    /**
     * The cast throws a ClassCastException if the running Application is not a BaseApplication.
     */
    @Provides
    fun customApplication(application: Application): BaseApplication = application as BaseApplication

    @Provides
    fun downloadManager(@ApplicationContext context: Context): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * This returns the AnalyticsManager object itself, so every injection gets that same instance.
     */
    @Provides
    fun provideAnalyticsManager(): AnalyticsManager = AnalyticsManager

    /** Coil loads images through the app's client, so image requests carry its headers too. */
    @Provides
    @Singleton
    fun provideCoilImageLoader(@ApplicationContext context: Context, okHttpClient: OkHttpClient): ImageLoader =
        ImageLoader.Builder(context).okHttpClient(okHttpClient).build()

    /**
     * Returns the process-wide WebView cookie manager, not a new one.
     */
    @Provides
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    /**
     * Each injection gets a fresh DateTime.
     */
    @Provides
    fun provideDateTime(): DateTime = DateTime()

    @Provides
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)

    /**
     * This is the same source YLGsonUtil.gson() reads from, so injected code and YLGsonUtil share
     * one Gson setup.
     */
    @Provides
    fun provideGson(): Gson = YLRetrofitModule.provideGson()

    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    @Provides
    @Singleton
    fun provideRoom(@ApplicationContext context: Context): RoomDatabaseConfiguration = RoomDatabaseConfiguration(context)

    @Provides
    fun provideSettingsClient(@ApplicationContext context: Context): SettingsClient = SettingsClient(context)

    @Provides
    @Singleton
    fun provideTangerine(): YLTangerine = YLTangerine()

    /**
     * The service is built from the Application on each injection.
     */
    @Provides
    fun provideYLAnalyticsService(application: Application): YLAnalyticsService =
        YLRetrofitModule.provideYLAnalyticsService(application)

    @Provides
    fun provideYLDefaultManager(@ApplicationContext context: Context): YLDefaultManager = YLDefaultManager.getInstance(context)
}
