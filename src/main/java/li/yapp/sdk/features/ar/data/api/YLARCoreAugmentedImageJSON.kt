package li.yapp.sdk.features.ar.data.api

/** Answer of YLService.requestARCoreAugmentedImageContents. */
class YLARCoreAugmentedImageJSON
