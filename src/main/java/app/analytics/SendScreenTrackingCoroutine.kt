/*
 * Reports a screen view through the analytics proxy, named by specialScreenName unless it is null
 * or empty, else by className.
 */
package app.analytics

import li.yapp.sdk.analytics.AnalyticsManager

internal suspend fun sendScreenTrackingCoroutine(specialScreenName: String?, className: String) {
    val targetName: String = if (specialScreenName.isNullOrEmpty()) className else specialScreenName
    AnalyticsManager.yappliDataHubProxy?.sendScreenTracking(targetName, className)
}
