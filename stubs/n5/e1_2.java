// Stand-in for Media3's PlaybackInfo (shortened name n5.e1_2): the player's error.
package n5;

import androidx.media3.common.PlaybackException;

public final class e1_2 {
    public final PlaybackException f;

    public e1_2(PlaybackException error) {
        this.f = error;
    }
}
