package li.yapp.sdk.model.gson.fragmented

/** Answer of YLService.requestBioLayout. */
class YLBioJSON(val feed: Feed = Feed()) {

    /** The bio entry the dialog shows. */
    class Feed(val title: String = "")
}
