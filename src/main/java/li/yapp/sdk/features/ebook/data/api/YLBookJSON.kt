package li.yapp.sdk.features.ebook.data.api

/** Answer of YLService.requestBookLayout. */
class YLBookJSON
