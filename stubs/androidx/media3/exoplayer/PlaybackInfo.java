// Stand-in for Media3's PlaybackInfo (not served): the player's error and playback parameters.
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;

public final class PlaybackInfo {
    public final PlaybackException playbackError;
    public final PlaybackParameters playbackParameters;

    public PlaybackInfo(PlaybackException playbackError, PlaybackParameters playbackParameters) {
        this.playbackError = playbackError;
        this.playbackParameters = playbackParameters;
    }
}
