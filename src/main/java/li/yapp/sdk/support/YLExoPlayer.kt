package li.yapp.sdk.support

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** Builds the app's media players. */
class YLExoPlayer {

    companion object {
        /** What a player plays. */
        enum class VideoType { Music, EmbedVideo }

        /** What a player is given to play [uri], of [mimeType]: the stand-in player takes the item itself. */
        fun createMediaSource(context: Context, uri: Uri, mimeType: String, videoType: VideoType): MediaItem =
            MediaItem.fromUri(uri.toString())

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
            // A null url returns before any player is built, so then there is nothing to release.
            url ?: return null
            return ExoPlayer.Builder(context).build().apply {
                // Added before prepare, so the listener hears the first state changes.
                addListener(listener)
                setMediaItem(MediaItem.fromUri(url))
                this.playWhenReady = playWhenReady
                // Loading starts now; with playWhenReady set, playback begins once the player is
                // ready.
                prepare()
            }
        }
    }
}
