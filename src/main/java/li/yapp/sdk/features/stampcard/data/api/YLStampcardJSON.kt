package li.yapp.sdk.features.stampcard.data.api

/** Answer of YLService.getStampCard. */
class YLStampcardJSON
