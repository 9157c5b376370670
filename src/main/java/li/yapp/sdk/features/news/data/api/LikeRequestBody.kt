package li.yapp.sdk.features.news.data.api

/** Request body of YLService.requestPrLike, requestPrDislike. */
class LikeRequestBody
