package li.yapp.sdk.features.ar.data.api

/** Answer of YLService.requestARSnapLayout. */
class YLARSnapJSON
