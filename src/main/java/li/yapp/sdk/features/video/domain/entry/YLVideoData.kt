package li.yapp.sdk.features.video.domain.entry

/** A video list as the screen shows it. */
class YLVideoData(
    val id: String,
    val title: String,
    val style: Style,
    val headerVisibility: Boolean,
    val tabType: HeaderType,
    val youtubePlayType: YoutubePlayType,
    val contents: List<YLVideoContent>,
) {
    /** The cells' look; the header's tabs and style button follow this order, UNDEFINED last. */
    enum class Style { LIST, TIMELINE, UNDEFINED }

    /** The header: tab buttons, or the count with the style button. */
    enum class HeaderType { TAB, COUNTS }

    /** Where a YouTube link plays: the app's own player screen or the YouTube app. */
    enum class YoutubePlayType { IN_APP, YOUTUBE_APP }
}
