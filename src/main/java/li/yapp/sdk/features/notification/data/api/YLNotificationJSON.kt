package li.yapp.sdk.features.notification.data.api

/** Answer of YLService.requestNotificationLayout. */
class YLNotificationJSON
