// Stand-in for Media3's PlayerControlView: the progress it shows of its player.
package androidx.media3.ui;

import androidx.media3.common.Player;

public class PlayerControlView {
    public final Player player;
    public long shownPosition;

    public PlayerControlView(Player player) {
        this.player = player;
    }

    /**
     * Media3's view does this privately and also updates its time bar; this stub only stores the
     * position.
     */
    public void updateProgress() {
        shownPosition = player.getCurrentPosition();
    }
}
