package li.yapp.sdk.analytics

/** The app's screen and event tracking; one per process. */
object AnalyticsManager
