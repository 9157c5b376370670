package li.yapp.sdk.features.atom.data.api

/** Answer of YLService.getAtomData. */
class AtomDataJSON
