package li.yapp.sdk.features.coupon.data.api

import java.util.Date

/** Answer of YLService.requestCouponDetailLayout. */
class YLCouponDetailJSON(val feed: Feed = Feed()) {

    /** The coupon's entry. */
    class Feed(
        @JvmField val id: String = "",
        val title: String = "",
        @JvmField val updated: Date? = null,
    )
}
