package li.yapp.sdk.model.gson.fragmented

/** Answer of YLService.requestBigBang. */
class YLBigBangJSON
