package li.yapp.sdk.features.atom.data.api

/** Answer of YLService.getAtomLayout: the screen's blocks, in order, and where their appearance is. */
data class AtomLayoutJSON(val title: String?, val propertyId: String, val blocks: List<Block>) {
    /**
     * The id keys both the appearances and the contents; the type picks the blueprint.
     */
    data class Block(val id: String, val type: String)
}
