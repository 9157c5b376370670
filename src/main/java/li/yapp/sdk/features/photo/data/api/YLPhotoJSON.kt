package li.yapp.sdk.features.photo.data.api

/** Answer of YLService.requestPhotoContents, requestPhotoDetailContents. */
class YLPhotoJSON
