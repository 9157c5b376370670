package li.yapp.sdk.core.domain.entity

/** Why the review dialog opens: [Type.LAUNCH] once the app has been opened often enough. */
class ReviewTrigger(val type: Type) {
    /**
     * The main screen opens the review dialog only with LAUNCH.
     */
    enum class Type { NOTHING, LAUNCH }
}
