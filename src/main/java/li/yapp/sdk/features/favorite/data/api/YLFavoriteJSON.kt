package li.yapp.sdk.features.favorite.data.api

/** Answer of YLService.requestFavoriteLayout. */
class YLFavoriteJSON
