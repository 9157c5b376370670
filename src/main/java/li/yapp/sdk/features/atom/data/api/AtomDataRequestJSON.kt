package li.yapp.sdk.features.atom.data.api

/** Request body of YLService.getAtomData: the blocks whose contents are asked for. */
data class AtomDataRequestJSON(val ids: List<String>)
