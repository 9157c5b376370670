package li.yapp.sdk.analytics

import android.app.Application
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.gson.YLAnalyticsEventRequest
import li.yapp.sdk.model.gson.YLAnalyticsRequest

/** Sends the app's tracking to its analytics server, as the host setting names it when sending. */
class YLDataHubProxy(private val application: Application) {
    suspend fun sendScreenTracking(screenName: String, className: String) {
        // The service is asked for on each send rather than kept.
        YLRetrofitModule.provideYLAnalyticsService(application)
            .sendTrankingInfo(YLAnalyticsRequest(screenName, className))
    }

    suspend fun sendEvent(category: String, action: String, label: String) {
        // The service is asked for on each send, as for screens.
        YLRetrofitModule.provideYLAnalyticsService(application)
            .sendEventInfo(YLAnalyticsEventRequest(category, action, label))
    }
}
