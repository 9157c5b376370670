package li.yapp.sdk.features.ecconnect.data.api

/** Answer of YLService.requestEcConnectChildQueryParams. */
class ChildQueryParamsResponse
