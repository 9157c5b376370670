package li.yapp.sdk.features.photo.data.api

import li.yapp.sdk.model.gson.YLLink

/** Answer of YLService.requestPhotoContents, requestPhotoDetailContents: an album and its photos. */
class YLPhotoJSON(
    val id: String = "",
    val title: String = "",
    val photos: List<Photo> = emptyList(),
) {
    /** One photo; its [link] opens its detail (`/api/tab/photo/<album>?id=<photo>`). */
    class Photo(
        val id: String = "",
        val title: String = "",
        val imageUrl: String = "",
        val link: YLLink = YLLink(),
    )
}
