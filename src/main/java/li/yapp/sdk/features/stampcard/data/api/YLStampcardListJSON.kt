package li.yapp.sdk.features.stampcard.data.api

/** Answer of YLService.getStampCardList. */
class YLStampcardListJSON
