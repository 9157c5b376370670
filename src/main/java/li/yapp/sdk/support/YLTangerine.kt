package li.yapp.sdk.support

/** The Tangerine (in-store analytics) connection of the app; one per process. */
class YLTangerine
