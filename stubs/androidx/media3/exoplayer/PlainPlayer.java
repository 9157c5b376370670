// Stand-in for Media3's ExoPlayer implementation (not served): no decoder or audio output. It
// reads the media's duration through the platform's MediaMetadataRetriever, keeps its item,
// position, speed, volume and play state on the main looper's clock, and tells its listeners.
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/**
 * Unlike Media3's ExoPlayer, this has no playlist, timeline or tracks, and reaching the end of the
 * media is a timer posted to the main looper. Its listeners never get timeline, track,
 * media-item-transition or position-discontinuity events, including on a seek or a repeat.
 */
final class PlainPlayer implements ExoPlayer {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private final Runnable ended = this::onEnded;
    private MediaItem mediaItem;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long duration = TIME_UNSET;
    /** The position at [since] (uptime ms); it moves on from there while playing. */
    private long position;
    private long since;
    private PlaybackParameters parameters = PlaybackParameters.DEFAULT;
    private float volume = 1f;
    private int repeatMode = REPEAT_MODE_OFF;

    PlainPlayer(Context context) {
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        duration = TIME_UNSET;
        position = 0;
    }

    @Override
    public void prepare() {
        if (mediaItem == null || state != STATE_IDLE) {
            return;
        }
        setState(STATE_BUFFERING);
        each(l -> l.onIsLoadingChanged(true));
        handler.post(this::load);
    }

    private void load() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaItem.uri, new HashMap<>());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = value == null ? TIME_UNSET : Long.parseLong(value);
        } catch (RuntimeException e) {
            state = STATE_IDLE;
            // On failure this stub sends only onPlayerError and drops back to idle without
            // onPlaybackStateChanged. Media3's player also reports onPlayerErrorChanged and the
            // change of state.
            PlaybackException error = new PlaybackException("Source error", e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            each(l -> l.onPlayerError(error));
            return;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        each(l -> l.onIsLoadingChanged(false));
        boolean wasPlaying = isPlaying();
        setState(STATE_READY);
        playingChanged(wasPlaying);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        anchor();
        this.playWhenReady = playWhenReady;
        each(l -> l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST));
        playingChanged(wasPlaying);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void seekTo(long positionMs) {
        boolean wasPlaying = isPlaying();
        position = duration >= 0 ? Math.min(Math.max(positionMs, 0), duration) : Math.max(positionMs, 0);
        since = SystemClock.uptimeMillis();
        if (state == STATE_ENDED) {
            setState(STATE_READY);
        }
        playingChanged(wasPlaying);
        scheduleEnd();
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) {
            return position;
        }
        long moved = position + (long) ((SystemClock.uptimeMillis() - since) * parameters.speed);
        return duration >= 0 ? Math.min(moved, duration) : moved;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        anchor();
        parameters = playbackParameters;
        each(l -> l.onPlaybackParametersChanged(playbackParameters));
        scheduleEnd();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return parameters;
    }

    @Override
    public void setVolume(float volume) {
        // The volume is kept as given: Media3's player limits it to 0 to 1 and skips unchanged
        // values.
        this.volume = volume;
        each(l -> l.onVolumeChanged(volume));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // Listeners get no onRepeatModeChanged here, unlike in Media3's player.
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void stop() {
        boolean wasPlaying = isPlaying();
        anchor();
        setState(STATE_IDLE);
        playingChanged(wasPlaying);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = STATE_IDLE;
    }

    /** Fixes the moving position, so a change of state or speed counts from now. */
    private void anchor() {
        position = getCurrentPosition();
        since = SystemClock.uptimeMillis();
    }

    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            each(l -> l.onPlaybackStateChanged(state));
        }
    }

    private void playingChanged(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            each(l -> l.onIsPlayingChanged(playing));
        }
        scheduleEnd();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(ended);
        if (isPlaying() && duration >= 0) {
            handler.postDelayed(ended, (long) ((duration - getCurrentPosition()) / parameters.speed));
        }
    }

    private void onEnded() {
        if (repeatMode == REPEAT_MODE_ONE) {
            seekTo(0);
            return;
        }
        position = duration;
        setState(STATE_ENDED);
        each(l -> l.onIsPlayingChanged(false));
    }

    private void each(Consumer<Listener> call) {
        for (Listener listener : new ArrayList<>(listeners)) {
            call.accept(listener);
        }
    }
}
