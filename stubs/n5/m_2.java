// Stand-in for Media3's ExoPlayer under its shortened name (n5.m_2): z sets the repeat mode and f
// the volume.
package n5;

import androidx.media3.exoplayer.ExoPlayer;

public interface m_2 extends ExoPlayer {
    default void z(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    default void f(float volume) {
        setVolume(volume);
    }
}
