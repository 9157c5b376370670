package li.yapp.sdk.model.gson.fragmented

/** Answer of YLService.requestBioLayout. */
class YLBioJSON
