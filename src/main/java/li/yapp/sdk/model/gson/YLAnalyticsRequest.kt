package li.yapp.sdk.model.gson

/** Request body of YLAnalyticsService.sendTrankingInfo: one tracked screen. */
class YLAnalyticsRequest(
    val screenName: String,
    val className: String,
)
