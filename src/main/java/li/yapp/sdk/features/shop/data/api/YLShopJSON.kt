package li.yapp.sdk.features.shop.data.api

/** Answer of YLService.requestShopListLayout. */
class YLShopJSON
