package li.yapp.sdk.features.news.data.api

/** Answer of YLService.requestPrDetailLayout. */
class YLPrJSON
