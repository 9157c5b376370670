package li.yapp.sdk.features.video.data.api

/** Answer of YLService.requestVideoList. */
class YLVideoJSON
