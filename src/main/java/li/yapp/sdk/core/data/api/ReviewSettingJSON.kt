package li.yapp.sdk.core.data.api

/** Answer of YLService.reviewSetting. */
class ReviewSettingJSON
