package li.yapp.sdk.features.atom.data.api

/** Request body of YLService.getAtomData. */
class AtomDataRequestJSON
