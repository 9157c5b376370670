package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.media3.exoplayer.ExoPlayer

import java.util.TreeMap

/** Plays the first shown video of a screen, by its block index, while the screen plays; holds the others. */
class VideoPlayerMediator {
    /**
     * Sorted by block index, so the first entry is the topmost video.
     */
    private val players = TreeMap<Int, ExoPlayer>()

    var playWhenReady = false
        set(value) {
            field = value
            update()
        }

    fun addPlayer(index: Int, player: ExoPlayer) {
        players[index] = player
        update()
    }

    fun removePlayer(player: ExoPlayer) {
        // Removes by value. The player is stopped even if the mediator did not hold it.
        players.values.remove(player)
        player.playWhenReady = false
        update()
    }

    private fun update() {
        val first = players.values.firstOrNull()
        // Only the first player plays, and only while playWhenReady is true; all others are held.
        players.values.forEach { it.playWhenReady = playWhenReady && it === first }
    }
}
