package li.yapp.sdk.features.ecconnect.data.api

/** Answer of YLService.requestEcConnectQueryParams. */
class QueryParamsResponse
