// Stand-in for Media3's ExoPlaybackException (not served).
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;

/**
 * Unlike Media3's class, this keeps no type, renderer or source details; it offers only the
 * unexpected-error factory.
 */
public final class ExoPlaybackException extends PlaybackException {
    private ExoPlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        return new ExoPlaybackException("Unexpected runtime error", cause, errorCode);
    }
}
