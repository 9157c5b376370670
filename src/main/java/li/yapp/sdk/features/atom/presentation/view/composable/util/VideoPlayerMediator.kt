package li.yapp.sdk.features.atom.presentation.view.composable.util

import java.util.TreeMap
import n5.m_2

/** Plays the first shown video of a screen, by its block index, while the screen plays; holds the others. */
class VideoPlayerMediator {
    private val players = TreeMap<Int, m_2>()

    var playWhenReady = false
        set(value) {
            field = value
            update()
        }

    fun addPlayer(index: Int, player: m_2) {
        players[index] = player
        update()
    }

    fun removePlayer(player: m_2) {
        players.values.remove(player)
        player.playWhenReady = false
        update()
    }

    private fun update() {
        val first = players.values.firstOrNull()
        players.values.forEach { it.playWhenReady = playWhenReady && it === first }
    }
}
