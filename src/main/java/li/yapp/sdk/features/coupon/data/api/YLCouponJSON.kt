package li.yapp.sdk.features.coupon.data.api

/** Answer of YLService.requestCouponLayout. */
class YLCouponJSON
