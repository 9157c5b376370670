package li.yapp.sdk.model.gson

/** Request body of YLAnalyticsService.sendTrankingInfo. */
class YLAnalyticsRequest
