package li.yapp.sdk.core.presentation.util

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/** Players kept for reuse: at most [maxSize] are out at once. */
class ExoPlayerInstancePool(private val context: Context, private val maxSize: Int = 4) {
    private val idle = ArrayDeque<ExoPlayer>()
    /**
     * Counts the players ever built. Released players go back to idle, so the total never exceeds
     * maxSize.
     */
    private var created = 0

    /** An idle player, or a new one while fewer than [maxSize] exist, prepared to play [mediaSource]; null when none is free. */
    fun retain(mediaSource: MediaItem): ExoPlayer? {
        // Idle players are reused first. Once maxSize have been built and none is idle, this
        // returns null.
        val player = idle.removeFirstOrNull() ?: if (created < maxSize) ExoPlayer.Builder(context).build().also { created++ } else return null
        player.setMediaItem(mediaSource)
        player.prepare()
        return player
    }

    /** Takes [player] back, stopped. */
    fun release(player: ExoPlayer) {
        // Stopped before it is pooled, so the next user of the player does not get old playback.
        player.playWhenReady = false
        player.stop()
        idle.addLast(player)
    }
}
