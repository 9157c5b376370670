package li.yapp.sdk.core.data.api

/** Answer of YLService.reviewSetting: whether to ask for a review, and after how many launches. */
class ReviewSettingJSON(
    val isEnabled: Boolean = false,
    val launchCount: Int = 0,
)
