// Stand-in for Media3's PlayerView (not served): the view a player's video shows in; the stand-in
// player draws no frames.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) {
        super(context);
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Only stores the player; Media3's view also checks the main thread and attaches the player's
     * video output.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
