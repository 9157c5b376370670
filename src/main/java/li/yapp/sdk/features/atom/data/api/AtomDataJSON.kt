package li.yapp.sdk.features.atom.data.api

/** Answer of YLService.getAtomData: the contents of each block, by its id. */
data class AtomDataJSON(val contents: Map<String, Content>) {
    /**
     * A null texts or imageUrls list is read as empty by the view model.
     */
    data class Content(val texts: List<String>?, val imageUrls: List<String>?, val videoUrl: String?)
}
