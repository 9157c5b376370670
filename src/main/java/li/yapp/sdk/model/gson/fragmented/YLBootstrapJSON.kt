package li.yapp.sdk.model.gson.fragmented

/** Answer of YLService.requestBootstrap: the app's start settings, among them its federations. */
class YLBootstrapJSON(val federations: List<YLFederation> = emptyList())
