/*
 * Builds and caches the Retrofit clients for the SDK's API. createRetrofit puts together the
 * endpoint's base URL, the shared Gson and a newly built OkHttp client. provideRetrofit keeps one
 * Retrofit per endpoint, and provideYLService and provideYLAnalyticsService each cache one service
 * on top of it. Passing shouldUpdate rebuilds both the endpoint's Retrofit and the service, and
 * this is the only way to replace a cached service. createYLService uses none of these caches.
 */
package li.yapp.sdk.model.api

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.EntryPointAccessors
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLAPIUtil.Endpoint
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.di.OkHttpClientModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** 全てのretrofitインスタンスの取得元 */
object YLRetrofitModule {

    private const val TAG = "YLRetrofitModule"

    /**
     * Set only by provideOkHttpClient; the Retrofit instances built here get their own clients
     * from createOkHttpClient instead.
     */
    private var okHttpClient: OkHttpClient? = null
    private var gson: Gson? = null

    /**
     * These services are not keyed by endpoint, so after an endpoint change callers must pass
     * shouldUpdate to get one for the new endpoint.
     */
    private var service: YLService? = null
    private var analyticsService: YLAnalyticsService? = null

    private val retrofits: MutableMap<Endpoint, Retrofit> = mutableMapOf()

    private fun createOkHttpClient(application: Application, followRedirects: Boolean = true): OkHttpClient {
        val adIdManager = EntryPointAccessors.fromApplication(application, ApplicationEntryPoint::class.java).ylAdIdManager()
        val okHttpClientModule = OkHttpClientModule()

        val okHttpClient = okHttpClientModule.provideOkHttpClient(application, adIdManager, ActivationManager.getInstance(application))
        // With followRedirects false, a copy is built with both plain and cross-protocol redirects
        // off, so 3xx responses reach the caller as they are.
        return if (!followRedirects) {
            okHttpClient.newBuilder().apply {
                followRedirects(followRedirects)
                followSslRedirects(followRedirects)
            }.build()
        } else {
            okHttpClient
        }
    }

    private fun createRetrofit(application: Application, endpoint: Endpoint, followRedirects: Boolean = true): Retrofit {
        // The scalars converter comes before Gson, so String bodies come back as raw text; the Rx
        // adapter serves the Observable and Single methods.
        return Retrofit.Builder()
            .baseUrl(
                if (endpoint.scheme.isNotEmpty() && endpoint.host.isNotEmpty()) {
                    "${endpoint.scheme}://${endpoint.host}"
                } else {
                    "https://yapp.li"
                }
            )
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory(provideGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(createOkHttpClient(application, followRedirects))
            .build()
    }

    /** YLService を直接作成するためのメソッド */
    fun createYLService(application: Application, followRedirects: Boolean = true): YLService =
        createRetrofit(application, YLAPIUtil.endpoint(application), followRedirects).create(YLService::class.java)

    fun provideGson(): Gson {
        if (null == gson) {
            // Dates use the pattern below, where Z is a numeric zone offset such as +0900.
            gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
        }
        return gson!!
    }

    fun provideOkHttpClient(application: Application): OkHttpClient {
        if (null == okHttpClient) {
            okHttpClient = EntryPointAccessors.fromApplication(application, ApplicationEntryPoint::class.java).okHttpClient()
        }
        return okHttpClient!!
    }

    /** Cached per endpoint; rebuilt when [shouldUpdate] is set. */
    fun provideRetrofit(
        application: Application,
        shouldUpdate: Boolean = false,
        endpoint: Endpoint = YLAPIUtil.endpoint(application)
    ): Retrofit {
        // Example: the first call for endpoint A builds and stores a Retrofit, later calls return
        // it, and a call with shouldUpdate replaces it.
        if (!retrofits.containsKey(endpoint) || shouldUpdate) {
            retrofits[endpoint] = createRetrofit(application, endpoint)
        }
        return retrofits[endpoint]!!
    }

    @JvmOverloads
    fun provideYLService(application: Application, shouldUpdate: Boolean = false): YLService {
        // The check is repeated inside synchronized, so two threads that both see null do not both
        // build a service.
        return service?.takeIf { !shouldUpdate } ?: synchronized(this) {
            service?.takeIf { !shouldUpdate }
                ?: provideRetrofit(application, shouldUpdate).create(YLService::class.java).also {
                    service = it
                }
        }
    }

    @JvmOverloads
    fun provideYLAnalyticsService(application: Application, shouldUpdate: Boolean = false): YLAnalyticsService {
        return analyticsService?.takeIf { !shouldUpdate } ?: synchronized(this) {
            // Built from the endpoint's Retrofit, so it keeps the same converters, adapter and
            // client, with only the base URL changed to the analytics URL.
            analyticsService?.takeIf { !shouldUpdate } ?: provideRetrofit(application, shouldUpdate).newBuilder()
                .baseUrl(YLAPIUtil.getYappliAnalyticsUrl(application))
                .build()
                .create(YLAnalyticsService::class.java)
                .also {
                    analyticsService = it
                }
        }
    }
}
