// Stand-in for Media3's PlaybackInfo (renamed exoplayer.PlaybackInfo): the playback parameters.
package exoplayer;

import androidx.media3.common.PlaybackParameters;

public final class PlaybackInfo {
    public final PlaybackParameters playbackParameters;

    public PlaybackInfo(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }
}
