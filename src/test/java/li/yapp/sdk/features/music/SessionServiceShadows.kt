/*
 * Keeps, per session token, the callback and handler a session registers and the metadata it last
 * set, in two top-level maps that every shadowed session and controller in the test process
 * shares. The controller shadow answers getMetadata from the metadata map, and each transport
 * control finds its controller's token, looks up the registered pair and posts the matching
 * callback method to that handler. A session must set its callback before a control is sent, or
 * the control is dropped without any error. Entries leave the maps only when a session sets a null
 * callback.
 */
package li.yapp.sdk.features.music

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * Robolectric has no media session service: these shadows take its part, handing each transport
 * control a controller sends to the callback of the session its token names, on that session's
 * handler, and the session's metadata to its controllers.
 */
private val sessions = HashMap<MediaSession.Token, Pair<MediaSession.Callback, Handler>>()
/**
 * A token that never had metadata set reads as null, the same as one whose session stored null.
 */
private val sessionMetadata = HashMap<MediaSession.Token, MediaMetadata?>()

@Implements(MediaSession::class)
class ShadowRoutedMediaSession : ShadowMediaSession() {
    @RealObject
    private lateinit var session: MediaSession

    @Implementation
    protected fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        val token = session.sessionToken
        // A null callback removes the entry, so later controls for that token are dropped. A null
        // handler falls back to the main looper, so tests run these callbacks by idling that
        // looper.
        if (callback == null) sessions.remove(token) else sessions[token] = callback to (handler ?: Handler(Looper.getMainLooper()))
    }

    @Implementation
    protected fun setMetadata(value: MediaMetadata?) {
        // Keyed by the token rather than by the session object, so any controller built from the
        // same token sees this metadata.
        sessionMetadata[session.sessionToken] = value
    }
}

@Implements(MediaController::class)
class ShadowRoutedMediaController : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    /**
     * Reads the shared map instead of asking a session, so the value is whatever the session
     * sharing this token last passed to setMetadata.
     */
    @Implementation
    override fun getMetadata(): MediaMetadata? = sessionMetadata[controller.sessionToken]
}

@Implements(MediaController.TransportControls::class)
class ShadowRoutedTransportControls {
    @RealObject
    private lateinit var controls: MediaController.TransportControls

    private fun route(call: (MediaSession.Callback) -> Unit) {
        // TransportControls is an inner class of MediaController, and its synthetic this$0 field
        // holds the enclosing controller; reflection reads that field to reach the controller's
        // session token.
        val outer = MediaController.TransportControls::class.java.getDeclaredField("this$0").apply { isAccessible = true }
        // With no callback registered for the token, the control is dropped and nothing is posted.
        val (callback, handler) = sessions[(outer.get(controls) as MediaController).sessionToken] ?: return
        // Posting rather than calling directly defers the callback until the handler's looper
        // runs, so a control has no effect until the test idles that looper.
        handler.post { call(callback) }
    }

    @Implementation protected fun prepare() = route { it.onPrepare() }
    @Implementation protected fun play() = route { it.onPlay() }
    @Implementation protected fun pause() = route { it.onPause() }
    @Implementation protected fun stop() = route { it.onStop() }
    @Implementation protected fun seekTo(pos: Long) = route { it.onSeekTo(pos) }
    @Implementation protected fun fastForward() = route { it.onFastForward() }
    @Implementation protected fun rewind() = route { it.onRewind() }
    @Implementation protected fun skipToNext() = route { it.onSkipToNext() }
    @Implementation protected fun skipToPrevious() = route { it.onSkipToPrevious() }
    @Implementation protected fun setPlaybackSpeed(speed: Float) = route { it.onSetPlaybackSpeed(speed) }
    /**
     * A null args bundle is replaced by an empty one before it reaches onCustomAction.
     */
    @Implementation protected fun sendCustomAction(action: String, args: Bundle?) = route { it.onCustomAction(action, args ?: Bundle()) }
}
