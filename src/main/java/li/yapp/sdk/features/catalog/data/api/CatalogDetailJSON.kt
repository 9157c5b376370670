package li.yapp.sdk.features.catalog.data.api

/** Answer of YLService.getCatalogDetail. */
class CatalogDetailJSON
