package li.yapp.sdk.model.gson.fragmented

/** Answer of YLService.requestSampleApp, requestNotificationName, login. */
class YLAppJSON
