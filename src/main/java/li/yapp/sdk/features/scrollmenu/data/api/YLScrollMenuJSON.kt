package li.yapp.sdk.features.scrollmenu.data.api

/** Answer of YLService.requestScrollMenuLayout. */
class YLScrollMenuJSON
