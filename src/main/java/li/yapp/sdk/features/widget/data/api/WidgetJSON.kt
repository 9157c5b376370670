package li.yapp.sdk.features.widget.data.api

/** Answer of YLService.requestWidget. */
class WidgetJSON
