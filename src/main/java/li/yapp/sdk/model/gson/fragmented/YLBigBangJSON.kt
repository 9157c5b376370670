package li.yapp.sdk.model.gson.fragmented

/** Answer of YLService.requestBigBang: the device id the server gives this install. */
class YLBigBangJSON(val udid: String = "")
