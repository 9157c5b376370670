package li.yapp.sdk.features.atom.data.api

/** Answer of YLService.getAtomProperty: the appearance of each block, by its id. */
data class AtomPropertyJSON(val appearances: Map<String, Appearance>) {
    /** Margins are top, start, end and bottom in dp; the rest applies to the blocks that have it. */
    data class Appearance(
        val margin: List<Float>?,
        val textSize: Float,
        val textColor: String?,
        val imageAspectRatio: Float,
        val imageWidthRatio: Float,
        val imagePosition: String?,
        val disclosureIndicator: String?,
        val autoScroll: Boolean,
        val autoScrollDelay: Double,
        val repeat: Boolean,
    )
}
