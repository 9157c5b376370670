package li.yapp.sdk.features.shop.data.api

/** Answer of YLService.checkin. */
class GPSCheckinJSON
