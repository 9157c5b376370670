package li.yapp.sdk.features.photoframe.data.api

/** Answer of YLService.requestPhotoFrameLayout. */
class YLPhotoFrameJSON
