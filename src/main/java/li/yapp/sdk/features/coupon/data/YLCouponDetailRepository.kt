package li.yapp.sdk.features.coupon.data

import java.util.Date
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON

/** A coupon as the app keeps it. */
data class YLCoupon(val id: String, val title: String, val updated: Date)

/** Makes coupons from the server's entries. */
class YLCouponBuilder {
    /**
     * The date comes from the caller because the entry's own one may be null.
     */
    fun buildCoupon(feed: YLCouponDetailJSON.Feed, updated: Date) = YLCoupon(feed.id, feed.title, updated)
}

/** The coupon details. */
class YLCouponDetailRepository(@JvmField val couponBuilder: YLCouponBuilder = YLCouponBuilder()) {
    /**
     * Empty, but lets extensions be declared on YLCouponDetailRepository.Companion.
     */
    companion object
}
