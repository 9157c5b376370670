/*
 * Retrofit interface that posts analytics payloads as JSON to the root path of the base URL it was
 * built with.
 */
package li.yapp.sdk.model.api

import li.yapp.sdk.model.gson.YLAnalyticsEventRequest
import li.yapp.sdk.model.gson.YLAnalyticsRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface YLAnalyticsService {

    @POST("/")
    suspend fun sendTrankingInfo(@Body request: YLAnalyticsRequest)

    @POST("/")
    suspend fun sendEventInfo(@Body request: YLAnalyticsEventRequest)
}
