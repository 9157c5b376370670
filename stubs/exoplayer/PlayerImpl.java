// Stand-in for Media3's ExoPlayerImpl (renamed exoplayer.PlayerImpl): its media metadata and its
// component listener.
package exoplayer;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

public final class PlayerImpl {
    public static int defaultState = Player.STATE_IDLE;

    public MediaMetadata mediaMetadata = new MediaMetadata();
    public final ComponentListener componentListener = new ComponentListener(this);

    public static final class ComponentListener {
        public final PlayerImpl this$0;

        ComponentListener(PlayerImpl player) {
            this$0 = player;
        }
    }
}
