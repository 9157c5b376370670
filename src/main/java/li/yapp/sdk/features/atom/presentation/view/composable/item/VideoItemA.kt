/*
 * Shows one video block in a 16:9 black box with a PlayerView. A LaunchedEffect keyed on the video
 * URI obtains a player through exoPlayerRetainCoroutine into playerState and then waits. Its
 * finally removes the player from the mediator and gives it back to the pool, on leaving the
 * composition or on a URI change. Once a player exists, visibility changes go to a handler built
 * from the mediator, the blueprint and that player. A second effect forwards each paused value to
 * the mediator.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.block.ui.exoPlayerRetainCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator

/**
 * A video: its player is taken from [pool] while the item is composed and given back after. While
 * it shows, [mediator] may play it, unless the screen is [paused]: read outside the composition, so
 * a pause or a resume composes nothing again.
 */
@Composable
fun VideoItemA(blueprint: VideoItemAViewBlueprint, pool: ExoPlayerInstancePool, mediator: VideoPlayerMediator, paused: State<Boolean>) {
    val context = Composer.requireCurrent().context
    // Null until the effect obtains a player; until then the box shows without a player or a
    // visibility callback.
    val playerState = remember { mutableStateOf<ExoPlayer?>(null) }
    LaunchedEffect(blueprint.videoUri) {
        try {
            exoPlayerRetainCoroutine(playerState, pool, context, blueprint.videoUri, blueprint.enableRepeat)
            // Holds the effect open, so the finally runs only on cancellation.
            awaitCancellation()
        } finally {
            // Null when cancelled before a player was obtained, and then there is nothing to give
            // back.
            playerState.value?.let {
                mediator.removePlayer(it)
                pool.release(it)
            }
        }
    }
    val player = playerState.value
    val video = Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black)
    // The callback captures this player; setting playerState recomposes and builds a new callback
    // for the new player.
    val shown = if (player == null) video else video.onVisibilityChanged { VideoItemAVisibilityHandler(mediator, blueprint, player).invoke(it) }
    // The update block sets the current player on each recomposition, null included.
    AndroidView(::PlayerView, shown) { it.player = player }
    // Keyed on the State object, not its value, so it runs once; snapshotFlow emits the current
    // value and then each change, skipping repeats.
    LaunchedEffect(paused) {
        @Suppress("UNCHECKED_CAST")
        snapshotFlow { paused.value }.collect { (VideoItemAPlayWhenReadyEffect(mediator, it, null) as suspend CoroutineScope.() -> Unit)(this) }
    }
}
