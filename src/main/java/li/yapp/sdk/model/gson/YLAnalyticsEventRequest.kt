package li.yapp.sdk.model.gson

/** Request body of YLAnalyticsService.sendEventInfo: one tracked event. */
class YLAnalyticsEventRequest(
    val category: String,
    val action: String,
    val label: String,
)
