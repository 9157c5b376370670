package app.callback;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;

/**
 * Told of a player's events, each with when and where in the media it happened. Every method
 * does nothing unless overridden.
 */
public interface PlaybackListener {

    /**
     * Each default is empty, so an implementer overrides only the events it handles.
     */
    default void onPlayerError(PlaybackException error) {
    }

    default void onPositionDiscontinuity(int reason) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    /** The media being loaded changed what it delivers. */
    default void d(MediaLoadData loadData) {
    }

    /** A decoder was enabled, with its counters. */
    default void b(DecoderCounters decoderCounters) {
    }

    /** The player's events of one iteration, with when each happened. */
    default void onEvents(Player player, EventBatch events) {
    }

    /** The kinds of events sent together and when each happened. */
    final class EventBatch {
        public final FlagSet flags;
        public final android.util.SparseArray<EventInfo> eventTimes;

        public EventBatch(FlagSet flags, android.util.SparseArray<EventInfo> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }

    /** When an event happened: the device's clock and the playback position then. */
    final class EventInfo {
        /**
         * Milliseconds on the device clock when the event happened; positionMs is the media
         * position at that moment.
         */
        public final long realtimeMs;
        public final long positionMs;

        public EventInfo(long realtimeMs, long positionMs) {
            this.realtimeMs = realtimeMs;
            this.positionMs = positionMs;
        }
    }
}
