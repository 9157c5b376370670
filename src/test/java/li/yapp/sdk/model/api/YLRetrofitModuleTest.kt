/*
 * Points the app at the local server through its saved host before each test, then checks
 * YLRetrofitModule's factories. These cover a service that can stop at redirects, a shared OkHttp
 * client that sends identity headers, Retrofit instances cached per endpoint, and services shared
 * until an update flag rebuilds them. Other tests cover suspend, Rx and raw-text calls, error
 * answers, the analytics service and the Gson date format. Tests pass true as the update flag so
 * the service is built against the host set here and not one cached by an earlier test.
 */
package li.yapp.sdk.model.api

import android.app.Application
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.model.gson.YLAnalyticsRequest
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import server.AppServer

/** The API client against the local server, which the app reaches through its host setting. */
@RunWith(RobolectricTestRunner::class)
class YLRetrofitModuleTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = AppServer.shared()

    @Before
    fun pointAppAtLocalServer() {
        // The providers build their base URL from this saved host.
        YLAPIUtil.setHostToSharedPreferences(app, server.host())
    }

    /**
     * The Hilt entry point gives the instances that injection hands out, to compare with the
     * module's results.
     */
    private fun entryPoint() = EntryPointAccessors.fromApplication(app, ApplicationEntryPoint::class.java)

    @Test
    fun createYLServiceReadsRedirectLocationOnlyWithRedirectsOff() = runBlocking {
        val url = server.host() + "/api/tab/redirect/1"
        // With false, redirects are not followed: the HEAD answer 302 comes back with its Location
        // header.
        val stopped = YLRetrofitModule.createYLService(app, false).requestRedirectLocation(url)
        assertEquals(302, stopped.code())
        assertEquals("/api/app", stopped.headers()["Location"])
        assertEquals("HEAD", server.last("/api/tab/redirect/1")!!.method)

        // By default the redirect is followed, and the final request is to /api/app with status
        // 200.
        val followed = YLRetrofitModule.createYLService(app).requestRedirectLocation(url)
        assertEquals(200, followed.code())
        assertEquals("/api/app", followed.raw().request.url.encodedPath)
    }

    @Test
    fun provideOkHttpClientSendsIdentityHeaders() {
        YLDefaultManager.getInstance(app).apply { sku = "sku-1"; udid = "udid-1" }
        val client = YLRetrofitModule.provideOkHttpClient(app)
        // The provided client is the same instance that injection gives, and repeated calls return
        // that instance.
        assertSame(entryPoint().okHttpClient(), client)
        assertSame(client, YLRetrofitModule.provideOkHttpClient(app))

        client.newCall(Request.Builder().url(server.host() + "/api/app").build()).execute().close()
        var sent = server.last("/api/app")!!
        assertEquals("sku-1", sent.getHeader(YLService.KEY_SKU))
        assertEquals("udid-1", sent.getHeader(YLService.KEY_UDID))
        // The UUID header matches the manager's getUUID(false).
        assertEquals(YLDefaultManager.getInstance(app).getUUID(false), sent.getHeader(YLService.KEY_UUID))
        // No ad id header is sent before an ad id is set.
        assertNull(sent.getHeader(YLService.KEY_ADID))

        // Set after the client was built and still sent on its next call, so the ad id is read for
        // each request.
        entryPoint().ylAdIdManager().adId = "ad-1"
        client.newCall(Request.Builder().url(server.host() + "/api/app").build()).execute().close()
        sent = server.last("/api/app")!!
        assertEquals("ad-1", sent.getHeader(YLService.KEY_ADID))
    }

    @Test
    fun provideRetrofitIsCachedPerEndpointAndRebuiltOnUpdate() {
        val first = YLRetrofitModule.provideRetrofit(app)
        assertEquals(server.host() + "/", first.baseUrl().toString())
        // Asking again with no arguments returns the cached instance.
        assertSame(first, YLRetrofitModule.provideRetrofit(app))

        // A Retrofit for another endpoint does not replace the cached default.
        val other = YLRetrofitModule.provideRetrofit(app, false, YLAPIUtil.Endpoint("http", "localhost:1"))
        assertEquals("http://localhost:1/", other.baseUrl().toString())
        assertSame(first, YLRetrofitModule.provideRetrofit(app))
        val noHost = YLRetrofitModule.provideRetrofit(app, false, YLAPIUtil.Endpoint("http", ""))
        assertEquals("https://yapp.li/", noHost.baseUrl().toString())

        // The update flag builds a new instance that then replaces the cached one.
        val rebuilt = YLRetrofitModule.provideRetrofit(app, true)
        assertNotSame(first, rebuilt)
        assertSame(rebuilt, YLRetrofitModule.provideRetrofit(app))
    }

    @Test
    fun provideYLServiceIsSharedUntilUpdated() {
        val service = YLRetrofitModule.provideYLService(app)
        assertSame(service, YLRetrofitModule.provideYLService(app))
        val renewed = YLRetrofitModule.provideYLService(app, true)
        assertNotSame(service, renewed)
        assertSame(renewed, YLRetrofitModule.provideYLService(app))
    }

    @Test
    fun suspendCallParsesJsonAndSendsQueryMap() = runBlocking {
        // The query map becomes query parameters on the /api/app request.
        val json = YLRetrofitModule.provideYLService(app, true).requestSampleApp(mapOf("code" to "abc"))
        assertNotNull(json)
        assertEquals("abc", server.last("/api/app")!!.requestUrl!!.queryParameter("code"))
    }

    @Test
    fun rxCallSendsHeaderMapOverStoredIdentity() {
        YLDefaultManager.getInstance(app).sku = "sku-stored"
        // A header in the call's map overrides the SKU stored in the manager.
        val bootstrap = YLRetrofitModule.provideYLService(app, true)
            .requestBootstrap(mapOf(YLService.KEY_SKU to "sku-from-map"))
            .blockingFirst()
        assertEquals("karte", bootstrap.federations.single().name)
        assertEquals("karte-app-1", bootstrap.federations.single().id)
        assertEquals("sku-from-map", server.last("/api/v1/bootstrap")!!.getHeader(YLService.KEY_SKU))
    }

    @Test
    fun rawTextGoesThroughScalars() = runBlocking {
        val ids = YLRetrofitModule.provideYLService(app, true).requestFavoriteIds()
        // The raw text is compared after trim, so surrounding whitespace in the answer does not
        // matter.
        assertEquals("{\"ids\":[\"101\",\"102\"]}", ids.body()!!.trim())
    }

    @Test
    fun errorAnswerReachesTheCaller() = runBlocking {
        val service = YLRetrofitModule.provideYLService(app, true)
        // A call returning a Response gives the 404 as a value with a null body, and the server's
        // JSON stays readable from errorBody.
        val response = service.getAtomProperty("missing")
        assertEquals(404, response.code())
        assertNull(response.body())
        assertEquals("{\"error\":\"not found\",\"path\":\"/api/v1/atom/property/missing\"}", response.errorBody()!!.string())
        try {
            // A call returning the parsed body throws HttpException on the 404 instead.
            service.requestNotificationLayout()
            fail()
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }

    @Test
    fun provideYLAnalyticsServicePostsToTheAnalyticsUrl() = runBlocking {
        // The analytics URL is the saved host plus "/".
        assertEquals(server.host() + "/", YLAPIUtil.getYappliAnalyticsUrl(app))
        val service = YLRetrofitModule.provideYLAnalyticsService(app, true)
        assertSame(service, YLRetrofitModule.provideYLAnalyticsService(app))
        service.sendTrankingInfo(YLAnalyticsRequest("Top", "YLPhotoFragment"))
        val posted = server.last("/")!!
        assertEquals("POST", posted.method)
        // The request is posted as JSON with screenName and className fields.
        assertEquals("{\"screenName\":\"Top\",\"className\":\"YLPhotoFragment\"}", posted.body.readUtf8())
    }

    @Test
    fun provideGsonReadsTheApiDateFormat() {
        val gson = YLRetrofitModule.provideGson()
        assertSame(gson, YLRetrofitModule.provideGson())
        // The +0900 offset is parsed, so 12:30 local time is 03:30 UTC, which the expected
        // millisecond value encodes.
        val date = gson.fromJson("\"2024-05-01T12:30:00+0900\"", Date::class.java)
        assertEquals(Date(1714534200000L), date)
    }
}
