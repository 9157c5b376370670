package li.yapp.sdk.features.shop.data.api

/** Answer of YLService.requestShopListLayout; its signature changes whenever its content does. */
class YLShopJSON(private val signature: String? = null) {
    /**
     * Null when the answer carries no signature.
     */
    fun signature(): String? = signature
}
