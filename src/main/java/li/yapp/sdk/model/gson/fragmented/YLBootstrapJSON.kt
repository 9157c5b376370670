package li.yapp.sdk.model.gson.fragmented

/**
 * Answer of YLService.requestBootstrap: the app's start settings, among them its federations, its
 * welcome pages (null when it has none) and whether only signed-in users may use it.
 */
class YLBootstrapJSON(
    val federations: List<YLFederation> = emptyList(),
    val welcome: Welcome? = null,
    val authRequired: Boolean = false,
) {
    /** The welcome pages' settings. */
    class Welcome(val skipLoadedLinksOnStartup: Boolean = false)
}
