package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.YLShopJSON

/** The shop list from the server, with the last answer kept. */
class YLShopRemoteDataSource {

    /**
     * The cache belongs to each instance, so a new data source starts with none.
     */
    companion object

    /** The last shop list given; a new one is told on only when its signature differs. */
    @JvmField
    var cachedJson: YLShopJSON? = null
}
