package li.yapp.sdk.features.video.domain.entry

import android.net.Uri

/** One video of a list; [linkUri] is [Uri.EMPTY] when it has no link. */
class YLVideoContent(
    val id: String,
    val title: String,
    val imageUrlString: String,
    val linkUri: Uri,
)
