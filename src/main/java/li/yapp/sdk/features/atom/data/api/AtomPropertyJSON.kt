package li.yapp.sdk.features.atom.data.api

/** Answer of YLService.getAtomProperty. */
class AtomPropertyJSON
