/*
 * Loads one video list and starts playback of its videos. reloadData fetches the list JSON for
 * href, and videoData turns its strings into the screen's enums and each video's href into a Uri.
 * The list's YouTube play type is recorded, and then the Result goes into a flow that replays the
 * newest value. playMovie starts a video player for a URI and turns a missing player into a router
 * error instead of an exception.
 */
package li.yapp.sdk.features.video.presentation.viewmodel

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.domain.entry.YLVideoData.HeaderType
import li.yapp.sdk.features.video.domain.entry.YLVideoData.Style
import li.yapp.sdk.features.video.domain.entry.YLVideoData.YoutubePlayType
import li.yapp.sdk.model.api.YLService

/** Loads the video list at [href]; each load's list, or its failure, comes out of [videoFlow]. */
class YLVideoViewModel(private val service: YLService, private val href: String) : ViewModel() {

    /** Builds the view model of one list; the app's component provides it. */
    fun interface Factory {
        fun create(href: String): YLVideoViewModel
    }

    companion object {
        /**
         * Lets the view model provider build this view model for its href through the injected
         * Factory. The requested class is not checked: a YLVideoViewModel is returned whatever
         * class is asked for.
         */
        fun provideFactory(factory: Factory, href: String) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(href) as T
        }

        /**
         * Unknown strings fall back to defaults: any style other than "list" or "timeline" becomes
         * UNDEFINED, any header type other than "tab" becomes COUNTS, and any play type other than
         * "youtube_app" becomes IN_APP. For example, an empty header type gives COUNTS.
         */
        fun videoData(json: YLVideoJSON) = YLVideoData(
            json.id,
            json.title,
            when (json.style) {
                "list" -> Style.LIST
                "timeline" -> Style.TIMELINE
                else -> Style.UNDEFINED
            },
            json.header.visible,
            if (json.header.type == "tab") HeaderType.TAB else HeaderType.COUNTS,
            if (json.youtubePlayType == "youtube_app") YoutubePlayType.YOUTUBE_APP else YoutubePlayType.IN_APP,
            json.videos.map { YLVideoContent(it.id, it.title, it.imageUrl, Uri.parse(it.link.href)) },
        )
    }

    /**
     * replay = 1 keeps only the newest Result, for collectors that subscribe after a load.
     */
    private val _videoFlow = MutableSharedFlow<Result<YLVideoData>>(replay = 1)
    val videoFlow: SharedFlow<Result<YLVideoData>> = _videoFlow

    /** How YouTube links of the last loaded list play. */
    var youtubePlayType = YoutubePlayType.IN_APP
        private set

    fun reloadData() {
        viewModelScope.launch {
            // A failed request or a failed mapping becomes a failed Result instead of ending the
            // coroutine.
            val result = runCatching { videoData(service.requestVideoList(href)) }
            // The play type is set before emitting, so a collector that reacts to the new list
            // already reads its play type; a failed load keeps the previous play type.
            result.onSuccess { youtubePlayType = it.youtubePlayType }
            _videoFlow.emit(result)
        }
    }

    /** Plays the video at [uri] in a video player app; the error when no app plays it. */
    fun playMovie(activity: Activity, uri: Uri): YLRouterRedirectResult.Error? = try {
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*"))
        // null means a player was started.
        null
    } catch (e: ActivityNotFoundException) {
        // The error carries the no-player message for the caller to show.
        YLRouterRedirectResult.Error(YLRouterRedirectResult.Message(R.string.video_error_no_player))
    }
}
