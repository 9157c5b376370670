/*
 * Declares the SDK's HTTP API as a Retrofit interface, which YLRetrofitModule turns into a working
 * client. Paths that begin with a slash resolve against the host of the base URL. Methods taking
 * @Url accept a URL given by the caller, which replaces the base when it is absolute. Most calls
 * are suspend functions, and a few return RxJava Observable or Single. A method returning Response
 * exposes the HTTP status to the caller, while one returning a plain body type throws on a non-2xx
 * status.
 */
package li.yapp.sdk.model.api

import io.reactivex.Observable
import io.reactivex.Single
import li.yapp.sdk.core.data.api.MemberIdRequestBody
import li.yapp.sdk.core.data.api.ReviewSettingJSON
import li.yapp.sdk.core.data.api.SDKMemberIdJSON
import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON
import li.yapp.sdk.features.ar.data.api.YLARSnapJSON
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomDataRequestJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.auth.data.api.CreateDeviceRelationRequestBody
import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.features.ecconnect.data.api.AppearanceResponse
import li.yapp.sdk.features.ecconnect.data.api.ChildQueryParamsResponse
import li.yapp.sdk.features.ecconnect.data.api.ProductListResponse
import li.yapp.sdk.features.ecconnect.data.api.ProductResponse
import li.yapp.sdk.features.ecconnect.data.api.QueryParamsResponse
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.form2.data.api.AddressResponseJSON
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.data.api.SendFormInputRequestJSON
import li.yapp.sdk.features.form2.data.api.SendFormInputResponseJSON
import li.yapp.sdk.features.health.domain.entity.HealthData
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.features.music.data.api.YLMusicJSON
import li.yapp.sdk.features.news.data.api.LikeRequestBody
import li.yapp.sdk.features.news.data.api.YLPrJSON
import li.yapp.sdk.features.news.data.api.YLPrSearchResultJSON
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON
import li.yapp.sdk.features.point2.domain.entity.RequestPointCardBody
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.shop.data.api.GPSCheckinJSON
import li.yapp.sdk.features.shop.data.api.YLShopDetailJSON
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.stampcard.data.api.YLStampcardJSON
import li.yapp.sdk.features.stampcard.data.api.YLStampcardListJSON
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.widget.data.api.WidgetJSON
import li.yapp.sdk.model.gson.fragmented.YLAppJSON
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface YLService {

    /**
     * Each map entry becomes a query parameter, so an empty map sends the bare path.
     */
    @GET("/api/app")
    suspend fun requestSampleApp(@QueryMap params: Map<String, String>): YLAppJSON

    @GET
    suspend fun requestBookLayout(@Url urlString: String): YLBookJSON

    /**
     * Each map entry is sent as a request header rather than a query parameter.
     */
    @GET("/api/v1/bootstrap")
    fun requestBootstrap(@HeaderMap params: Map<String, String>): Observable<YLBootstrapJSON>

    @GET("/api/v1/bigbang")
    fun requestBigBang(@HeaderMap params: Map<String, String>): Observable<YLBigBangJSON>

    @GET
    fun requestBookPreviewData(@Url urlString: String): Single<YLBookSkuJSON>

    @GET
    suspend fun requestVideoList(@Url url: String): YLVideoJSON

    @GET
    suspend fun requestPhotoFrameLayout(@Url urlString: String): YLPhotoFrameJSON

    /**
     * Query-map entries are appended to the URL given here, after any query it already has.
     */
    @GET
    suspend fun requestPrDetailLayout(@Url urlString: String, @QueryMap params: Map<String, String>): YLPrJSON

    @POST("/api/tab/pr/like")
    suspend fun requestPrLike(@Body body: LikeRequestBody)

    @HTTP(method = "DELETE", path = "/api/tab/pr/like", hasBody = true)
    suspend fun requestPrDislike(@Body body: LikeRequestBody)

    /**
     * HEAD returns no body, so callers can read only the status and headers from the Response.
     */
    @HEAD
    suspend fun requestRedirectLocation(@Url urlString: String): Response<Void>

    @GET
    suspend fun requestPRSearchResult(@Url urlString: String): YLPrSearchResultJSON

    @GET
    suspend fun getLegalData(@Url urlString: String): YLLegalJSON

    /**
     * The id is sent as a form-encoded body on a DELETE, which is why hasBody is set.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/favorite", hasBody = true)
    suspend fun deleteFavorite(@Field("id") id: String)

    /**
     * With the scalars converter, the body is returned as the raw response text rather than being
     * parsed.
     */
    @GET("/api/favorite")
    suspend fun requestFavoriteIds(): Response<String>

    @GET
    suspend fun requestFavoriteLayout(@Url url: String): YLFavoriteJSON

    /**
     * This uses the same path as deleteFavorite, with POST adding the id instead.
     */
    @FormUrlEncoded
    @POST("/api/favorite")
    suspend fun postFavorite(@Field("id") id: String)

    @GET
    suspend fun requestNotificationName(@Url url: String): YLAppJSON

    /**
     * Wrapped in Response, so a failed status reaches the caller instead of being thrown.
     */
    @GET("/api/v1/atom/property/{id}")
    suspend fun getAtomProperty(@Path("id") id: String): Response<AtomPropertyJSON>

    @POST("/api/v1/atom/data")
    suspend fun getAtomData(@Body body: AtomDataRequestJSON): Response<AtomDataJSON>

    @GET("/api/tab/atom/{id}")
    suspend fun getAtomLayout(@Path("id") id: String): Response<AtomLayoutJSON>

    @GET("/api/notification")
    suspend fun requestNotificationLayout(): YLNotificationJSON

    /**
     * This returns a Single, so the request runs only when it is subscribed to.
     */
    @GET
    fun requestBioLayout(@Url urlString: String, @QueryMap params: Map<String, String>): Single<YLBioJSON>

    @GET
    fun requestCouponLayout(@Url urlString: String, @QueryMap params: Map<String, String>): Single<YLCouponJSON>

    @GET
    suspend fun requestCouponDetailLayout(@Url urlString: String, @QueryMap params: Map<String, String>): YLCouponDetailJSON

    @GET
    fun requestShopListLayout(@Url urlString: String, @QueryMap params: Map<String, String>): Single<YLShopJSON>

    @GET
    fun requestShopDetailLayout(@Url urlString: String, @QueryMap params: Map<String, String>): Single<YLShopDetailJSON>

    @GET("/api/tab/photo/{id}")
    suspend fun requestPhotoContents(@Path("id") id: String): YLPhotoJSON

    /**
     * Same path as requestPhotoContents, with the photo id added as a query parameter also named
     * id; for example ("5", "9") requests /api/tab/photo/5?id=9.
     */
    @GET("/api/tab/photo/{id}")
    suspend fun requestPhotoDetailContents(@Path("id") id: String, @Query("id") photoId: String): YLPhotoJSON

    @GET("/api/auth")
    suspend fun requestAuthContents(@QueryMap params: Map<String, String>): YLAuthJSON

    /**
     * A POST to a URL given by the caller; the JSON body is the point-card request and the reply
     * is raw text.
     */
    @POST
    suspend fun requestPointCard(@Url urlString: String, @Body body: RequestPointCardBody): Response<String>

    /**
     * Response<Unit> discards the body and keeps only the status.
     */
    @POST("/api/member/logout")
    suspend fun logoutFromPointCard(): Response<Unit>

    /**
     * The credentials are sent as form fields, not as JSON or query parameters.
     */
    @FormUrlEncoded
    @POST("/api/app")
    suspend fun login(@Field("email") email: String, @Field("password") pass: String): YLAppJSON

    @GET
    suspend fun requestMusicLayout(@Url url: String, @QueryMap params: Map<String, String>): YLMusicJSON

    @GET
    suspend fun getCatalog(@Url urlString: String): CatalogJSON

    @GET
    suspend fun getCatalogDetail(@Url urlString: String): CatalogDetailJSON

    @GET("/api/tab/form2/{id}")
    suspend fun getFormLayoutInfo(@Path("id") id: String): FormLayoutInfoJSON

    /**
     * For example, zipCode "1000001" requests /api/tab/form2/address?zip_code=1000001.
     */
    @GET("/api/tab/form2/address")
    suspend fun getAddress(@Query("zip_code") zipCode: String): AddressResponseJSON

    /**
     * Shares its path with getFormLayoutInfo, with POST sending the filled-in input as JSON.
     */
    @POST("/api/tab/form2/{id}")
    suspend fun sendFormInput(@Path("id") id: String, @Body body: SendFormInputRequestJSON): SendFormInputResponseJSON

    @GET
    suspend fun requestScrollMenuLayout(@Url url: String): YLScrollMenuJSON

    @GET
    suspend fun requestARSnapLayout(@Url url: String): YLARSnapJSON

    @GET
    suspend fun requestARCoreAugmentedImageContents(@Url url: String, @QueryMap param: Map<String, String>): YLARCoreAugmentedImageJSON

    @GET
    suspend fun getStampCard(@Url urlString: String): YLStampcardJSON

    @GET
    suspend fun getStampCardList(@Url urlString: String): YLStampcardListJSON

    /**
     * The relative path has no leading slash, so it resolves under the base URL's path; with the
     * host-only base URLs from createRetrofit it lands at /api/device/register. All four values go
     * in the query string, and the POST has no body.
     */
    @POST("api/device/register")
    suspend fun registerDevice(
        @Query(value = "token") token: String,
        @Query(value = "fcm_token") fcmToken: String,
        @Query(value = "type") type: String,
        @Query(value = "sender_id") senderId: String
    ): Response<Unit>

    @POST("/api/device/member_id")
    suspend fun syncMemberId(@Body body: MemberIdRequestBody): SDKMemberIdJSON

    @GET
    suspend fun requestEcConnectAppearance(@Url urlString: String): AppearanceResponse

    @GET
    suspend fun requestEcConnectQueryParams(@Url urlString: String): QueryParamsResponse

    /**
     * Retrofit leaves out a query parameter whose value is null; for example, with categoryId "3"
     * and a null brandId, only category_id=3 is sent.
     */
    @GET
    suspend fun requestEcConnectChildQueryParams(
        @Url urlString: String,
        @Query("category_id") categoryId: String?,
        @Query("brand_id") brandId: String?
    ): ChildQueryParamsResponse

    @GET
    suspend fun requestEcConnectProductList(@Url urlString: String): ProductListResponse

    @GET
    suspend fun requestEcConnectProduct(@Url urlString: String): ProductResponse

    /**
     * Only the status is kept from the reply; the request data goes in the JSON body.
     */
    @POST("/api/enterpriseusers/create_device_relation")
    suspend fun createAuthDeviceRelation(@Body body: CreateDeviceRelationRequestBody): Response<Unit>

    /**
     * This is a GET whose body is ignored, so it matters only whether the call succeeds or throws.
     */
    @GET("/api/action/use")
    suspend fun useCoupon(@Query("id") couponId: String)

    @GET("/api/tab/healthcare/{id}")
    suspend fun requestHealthLayout(@Path("id") id: String): HealthData

    @GET("/api/v2/widget")
    suspend fun requestWidget(): WidgetJSON

    /** reviewのカウントや表示設定を取得 */
    @GET("/api/review")
    suspend fun reviewSetting(): ReviewSettingJSON

    /**
     * The path value is taken from jobId; the coordinates are passed as strings and sent as query
     * parameters.
     */
    @POST("/api/tab/shop/checkin/{id}")
    suspend fun checkin(@Path("id") jobId: String, @Query("latitude") lat: String, @Query("longitude") lon: String): GPSCheckinJSON

    /**
     * Wrapped in Response so callers can check the status before using the tab bar body.
     */
    @GET("/api/tabbar")
    suspend fun requestTabBar(): Response<YLTabbarJSON>

    companion object {
        const val KEY_UDID = "X-UDID"
        const val KEY_ADID = "X-ADID"
        const val KEY_SKU = "X-SKU"
        const val KEY_UUID = "X-UUID"
    }
}
