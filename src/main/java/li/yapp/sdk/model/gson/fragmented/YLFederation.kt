package li.yapp.sdk.model.gson.fragmented

/** One outside service the app is joined with (in YLBootstrapJSON): its name and the app's id there. */
class YLFederation(val name: String = "", val id: String = "") {

    /** The names of the services the app reads. */
    enum class Name(val value: String) {
        /**
         * value is the name as a lower-case string, unlike the constant's own name.
         */
        KARTE("karte"),
    }
}
