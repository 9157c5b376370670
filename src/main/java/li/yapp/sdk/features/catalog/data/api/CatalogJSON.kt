package li.yapp.sdk.features.catalog.data.api

/** Answer of YLService.getCatalog. */
class CatalogJSON
