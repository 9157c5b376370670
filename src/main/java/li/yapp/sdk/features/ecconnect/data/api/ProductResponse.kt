package li.yapp.sdk.features.ecconnect.data.api

/** Answer of YLService.requestEcConnectProduct. */
class ProductResponse
