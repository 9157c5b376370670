/*
 * Builds an HLS media source for videoUri, takes a player for it from the instance pool, sets
 * looping from enableRepeat and mutes it, then publishes it through playerState.
 */
package app.block.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.support.YLExoPlayer

internal suspend fun exoPlayerRetainCoroutine(
    playerState: MutableState<ExoPlayer?>,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    context: Context,
    videoUri: Uri,
    enableRepeat: Boolean
) {
    val mediaSource = YLExoPlayer.Companion.createMediaSource(
        context,
        videoUri,
        "application/vnd.apple.mpegurl",
        YLExoPlayer.Companion.VideoType.EmbedVideo
    )
    /** [ExoPlayerInstancePool]からプレイヤーを取得する */
    val player: ExoPlayer? = exoPlayerInstancePool.retain(mediaSource)
    player?.apply {
        /** ループ再生の設定 */
        repeatMode = if (enableRepeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        /** ミュートにする */
        volume = 0f
    }
    // When the pool returns no player, playerState is set to null, so readers must handle a
    // missing player.
    playerState.value = player
}
