// Stand-in for Media3's Player (not served): the player's state and its listener.
package androidx.media3.common;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;

import java.util.List;

/**
 * Declares only part of Media3's Player interface, so code written against the full interface may
 * not compile against this stub.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    /** The media's length in ms, or a negative value while unknown. */
    long getDuration();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    PlaybackParameters getPlaybackParameters();

    void setVolume(float volume);

    /** Whether the media plays again from the start when it ends: [REPEAT_MODE_ONE], or not. */
    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    float getVolume();

    void stop();

    void release();

    /** The commands a player can take. */
    final class Commands {
    }

    /** The kinds of events reported together to onEvents. */
    final class Events {
    }

    /** A playback position, as reported on a discontinuity. */
    final class PositionInfo {
        /**
         * Media3's PositionInfo also carries the media item, window and period indices, content
         * position and ad indices; this stub keeps only the position.
         */
        public final long positionMs;

        public PositionInfo(long positionMs) {
            this.positionMs = positionMs;
        }
    }

    /** Told of each change of the player; every method does nothing unless overridden. */
    interface Listener {
        /**
         * The Events class here is empty and holds no flags, unlike Media3's, which tells through
         * contains() which events arrived together.
         */
        default void onEvents(Player player, Events events) {}

        default void onTimelineChanged(Timeline timeline, int reason) {}

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}

        default void onTracksChanged(Tracks tracks) {}

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

        default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

        default void onIsLoadingChanged(boolean isLoading) {}

        @Deprecated
        default void onLoadingChanged(boolean isLoading) {}

        default void onAvailableCommandsChanged(Commands availableCommands) {}

        @Deprecated
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        default void onPlaybackStateChanged(int playbackState) {}

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void onRepeatModeChanged(int repeatMode) {}

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

        default void onPlayerError(PlaybackException error) {}

        default void onPlayerErrorChanged(PlaybackException error) {}

        @Deprecated
        default void onPositionDiscontinuity(int reason) {}

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        default void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

        default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

        default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

        @Deprecated
        default void onSeekProcessed() {}

        default void onAudioSessionIdChanged(int audioSessionId) {}

        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

        default void onVolumeChanged(float volume) {}

        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

        default void onDeviceVolumeChanged(int volume, boolean muted) {}

        default void onVideoSizeChanged(VideoSize videoSize) {}

        default void onSurfaceSizeChanged(int width, int height) {}

        default void onRenderedFirstFrame() {}

        @Deprecated
        default void onCues(List<Cue> cues) {}

        default void onCues(CueGroup cueGroup) {}

        default void onMetadata(Metadata metadata) {}
    }
}
