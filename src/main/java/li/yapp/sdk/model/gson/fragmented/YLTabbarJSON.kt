package li.yapp.sdk.model.gson.fragmented

/** Answer of YLService.requestTabBar. */
class YLTabbarJSON
