package li.yapp.sdk.features.ebook.data.api

/** Answer of YLService.requestBookPreviewData. */
class YLBookSkuJSON
