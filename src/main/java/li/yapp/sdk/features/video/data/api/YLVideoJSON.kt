package li.yapp.sdk.features.video.data.api

import li.yapp.sdk.model.gson.YLLink

/**
 * Answer of YLService.requestVideoList: a video list, its style ("list", "timeline"), its header
 * ("tab" buttons or the "counts" line with the style button) and how YouTube links play
 * ("in_app", "youtube_app").
 */
class YLVideoJSON(
    val id: String = "",
    val title: String = "",
    val style: String = "",
    val header: Header = Header(),
    val youtubePlayType: String = "",
    val videos: List<Video> = emptyList(),
) {
    /**
     * Header() is hidden and has an empty type.
     */
    class Header(val visible: Boolean = false, val type: String = "")

    /** One video; its [link] is what a tap plays, none when its href is empty. */
    class Video(
        val id: String = "",
        val title: String = "",
        val imageUrl: String = "",
        val link: YLLink = YLLink(),
    )
}
