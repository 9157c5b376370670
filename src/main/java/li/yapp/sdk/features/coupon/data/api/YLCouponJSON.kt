package li.yapp.sdk.features.coupon.data.api

/** Answer of YLService.requestCouponLayout. */
data class YLCouponJSON(
    val title: String = "",
    val design: Design = Design(),
    val coupons: List<Coupon> = emptyList(),
) {
    /** The message shown when there are no coupons, and its colour (`#RRGGBB`). */
    data class Design(val emptyMessage: String = "", val emptyMessageColor: String = "#000000")

    /**
     * Defaults fill fields the answer leaves out; a coupon counts as unused unless told otherwise.
     */
    data class Coupon(val id: String = "", val title: String = "", val used: Boolean = false)
}
