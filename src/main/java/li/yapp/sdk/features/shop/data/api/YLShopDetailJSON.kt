package li.yapp.sdk.features.shop.data.api

/** Answer of YLService.requestShopDetailLayout. */
class YLShopDetailJSON
