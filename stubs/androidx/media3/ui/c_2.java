// Stand-in for Media3's PlayerControlView (shortened name c_2): the speeds it offers and the
// progress it shows of its player.
package androidx.media3.ui;

import androidx.media3.common.Player;

public class c_2 {
    public static final float[] Z0 = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

    public final Player player;
    public long shownPosition;

    public c_2(Player player) {
        this.player = player;
    }

    public void p() {
        shownPosition = player.getCurrentPosition();
    }
}
