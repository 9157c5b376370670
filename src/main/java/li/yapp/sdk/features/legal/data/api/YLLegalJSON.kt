package li.yapp.sdk.features.legal.data.api

/** Answer of YLService.getLegalData. */
class YLLegalJSON
