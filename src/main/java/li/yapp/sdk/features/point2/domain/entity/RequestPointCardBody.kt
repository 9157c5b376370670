package li.yapp.sdk.features.point2.domain.entity

/** Request body of YLService.requestPointCard. */
class RequestPointCardBody(val token: String, val isTestMode: Boolean)
