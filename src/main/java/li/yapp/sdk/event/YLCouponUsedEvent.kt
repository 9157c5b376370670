package li.yapp.sdk.event

/** The coupon [couponId] was used: a list showing it updates its row. */
data class YLCouponUsedEvent(val couponId: String)
