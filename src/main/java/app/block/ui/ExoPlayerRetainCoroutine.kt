package app.block.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.support.YLExoPlayer
import n5.m_2

internal suspend fun exoPlayerRetainCoroutine(
    playerState: MutableState<m_2?>,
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
    val player: m_2? = exoPlayerInstancePool.retain(mediaSource)
    // The player is set up before it is published, so readers of playerState never see it
    // unconfigured.
    player?.apply {
        /** ループ再生の設定 */
        z(if (enableRepeat) 1 else 0)
        /** ミュートにする */
        f(0f)
    }
    // Assigned even when retain returns null, which clears any earlier player held in the state.
    playerState.value = player
}
