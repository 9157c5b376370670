package li.yapp.sdk.support

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** Builds the app's media players. */
class YLExoPlayer {

    companion object {
        /** What a player plays. */
        enum class VideoType { Music, EmbedVideo }

        /**
         * A player for [url] that tells [listener] of its changes, prepared at once and playing
         * as soon as it is ready when [playWhenReady] is set. Without a url there is no player.
         */
        fun createPlayer(
            context: Context,
            url: String?,
            mimeType: String,
            playWhenReady: Boolean,
            listener: Player.Listener,
            videoType: VideoType,
            userAgent: String?,
        ): ExoPlayer? {
            url ?: return null
            return ExoPlayer.Builder(context).build().apply {
                addListener(listener)
                setMediaItem(MediaItem.fromUri(url))
                this.playWhenReady = playWhenReady
                prepare()
            }
        }
    }
}
