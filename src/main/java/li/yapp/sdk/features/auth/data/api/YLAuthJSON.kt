package li.yapp.sdk.features.auth.data.api

/** Answer of YLService.requestAuthContents. */
class YLAuthJSON
