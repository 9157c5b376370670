/*
 * Tests YLMusicService the way a client reaches it: the service's binder is registered for its
 * component, a MediaBrowserCompat connects and subscribes, and a controller built from the
 * browser's session token sends transport controls through the routing shadows. The main looper is
 * paused, so each control is followed by idle() before its effect on the controller's playback
 * state, metadata or the service's foreground notification is checked. Playlists go into the
 * service through the static setMusic before connect subscribes to their ids. Durations come from
 * ShadowMediaMetadataRetriever entries keyed by the same URIs that track() builds.
 */
package li.yapp.sdk.features.music

import android.content.ComponentName
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.MediaBrowserServiceCompat
import java.time.Duration
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLAPIUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import server.AppServer

/** The music player service, started and connected as Android does, through a media browser. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRoutedMediaSession::class, ShadowRoutedMediaController::class, ShadowRoutedTransportControls::class])
class YLMusicServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = ComponentName(app, YLMusicService::class.java)
    /**
     * Created once per test instance; connect binds to this same instance, so the assertions on
     * its shadow see the notifications it posts.
     */
    private val service = Robolectric.buildService(YLMusicService::class.java).create().get()

    /**
     * Each track's URI is built from its id, so it matches the URIs given durations in the first
     * test; the MIME type is fixed at audio/mpeg.
     */
    private fun track(id: String) = YLMusicService.MediaMetaData(
        MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, "https://example.invalid/$id.mp3")
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Track $id")
            .build(),
        "audio/mpeg",
    )

    private fun idle(ms: Long = 0) {
        // idleFor advances the paused main looper's clock by ms and runs every task due by then;
        // with 0 it runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Connects a media browser to the service and subscribes to [parentId] with [callback] and [options]; its controller. */
    private fun connect(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {}, options: Bundle? = Bundle()): MediaControllerCompat {
        // The bind intent carries the browser-service action, and the returned binder is
        // registered for the component, so the bindService call inside browser.connect() receives
        // it.
        val binder = service.onBind(android.content.Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
        lateinit var browser: MediaBrowserCompat
        browser = MediaBrowserCompat(app, component, MediaBrowserCompat.ConnectionCallback(), null)
        browser.connect()
        // The connection completes on the main looper, so isConnected is only true after this
        // idle.
        idle()
        assertTrue(browser.isConnected)
        // With non-null options the subscription uses the options overload; with null it uses the
        // plain one. The second test relies on this difference.
        options?.let { browser.subscribe(parentId, it, callback) } ?: browser.subscribe(parentId, callback)
        idle()
        return MediaControllerCompat(app, browser.sessionToken)
    }

    private fun MediaControllerCompat.state() = playbackState.state

    @Test
    fun playsSkipsSeeksChangesSpeedAndFadesOutThroughTheMainScreen() {
        // Durations of 30000 ms for a and 60000 ms for b, which the controller's metadata is later
        // expected to report.
        ShadowMediaMetadataRetriever.addMetadata("https://example.invalid/a.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "30000")
        ShadowMediaMetadataRetriever.addMetadata("https://example.invalid/b.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "60000")
        YLMusicService.setMusic("album", listOf(track("a"), track("b")))
        val controller = connect("album")
        val controls = controller.transportControls

        // Subscribing loads the first track, paused, with its duration, and posts the notification.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.state())
        assertEquals(30000, controller.metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // Its channel, created at the app's start, is silent.
        val channel = NotificationManagerCompat.from(app).getNotificationChannelCompat(shadowOf(service).lastForegroundNotification.channelId)
        assertEquals(NotificationManagerCompat.IMPORTANCE_LOW, channel!!.importance)

        controls.play()
        idle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.state())
        assertTrue(shadowOf(service).isLastForegroundNotificationAttached)
        // At speed 1, idling 2000 ms moves the position from 0 to 2000.
        idle(2000)
        assertEquals(2000, controller.playbackState.position)

        controls.seekTo(10000)
        idle()
        assertEquals(10000, controller.playbackState.position)
        controls.fastForward()
        // Fast-forward moves the position from 10000 to 11000 (+1000), and rewind then moves it
        // back to 10000.
        assertEquals(11000, scheduledSeek(controller))
        controls.rewind()
        assertEquals(10000, scheduledSeek(controller))

        controls.setPlaybackSpeed(2f)
        controls.play()
        // At speed 2, idling 500 ms adds 1000 ms of position: 10000 + 1000 = 11000.
        idle(500)
        assertEquals(2f, controller.playbackState.playbackSpeed)
        assertEquals(11000, controller.playbackState.position)

        // Skipping while playing plays the next track at the kept speed; the first has no previous.
        controls.skipToNext()
        idle()
        assertEquals("b", controller.metadata.description.mediaId)
        assertEquals(60000, controller.metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.state())
        controls.skipToPrevious()
        idle()
        assertEquals("a", controller.metadata.description.mediaId)
        // A second skip back while on a, the first track, leaves a loaded.
        controls.skipToPrevious()
        idle()
        assertEquals("a", controller.metadata.description.mediaId)

        controls.pause()
        idle()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.state())
        // Pausing detaches the foreground notification while the playback state stays reported.
        assertFalse(shadowOf(service).isLastForegroundNotificationAttached)

        // The main screen (before it opens a video) fades the music out and stops it.
        controls.play()
        idle()
        // The main activity loads from the saved host, so the host must point at the local server
        // before the activity is built.
        YLAPIUtil.setHostToSharedPreferences(app, AppServer.shared().host())
        val main = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        main.fadeoutStop()
        // 1100 ms of idling is allowed for the fade-out to finish and the player to stop.
        idle(1100)
        assertEquals(PlaybackStateCompat.STATE_STOPPED, controller.state())
        assertTrue(shadowOf(service).isForegroundStopped)

        // Play after the fade-out loads the track again: it plays to its end and the next follows.
        controls.play()
        // 16000 ms reaches the 30000 ms end of a from its start only at a speed above 1.875, such
        // as the 2 set earlier.
        idle(16000)
        assertEquals("b", controller.metadata.description.mediaId)
        // Destroying the service stops its player.
        service.onDestroy()
        // onDestroy is called directly, and the stopped state is read with no idle in between.
        assertEquals(PlaybackStateCompat.STATE_STOPPED, controller.state())
    }

    @Test
    fun aShorterPlaylistAfterALaterTrackLoadsItsFirstTrack() {
        // Both playlists are stored before any connection.
        YLMusicService.setMusic("pair", listOf(track("a"), track("b")))
        YLMusicService.setMusic("single", listOf(track("c")))
        // Skipping moves the index from 0 to 1 on the two-track list.
        connect("pair").transportControls.skipToNext()
        idle()
        // A subscription without options keeps the index, here past the shorter list's end.
        assertEquals("c", connect("single", options = null).metadata.description.mediaId)
    }

    @Test
    fun unknownIdGetsOneNullResultThatTheBrowserReportsAsAnError() {
        var failed: String? = null
        // The subscription callback records the parent id on error; connect's idle delivers that
        // error before the assertion below runs.
        connect("unknown", object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onError(parentId: String, options: Bundle) { failed = parentId }
        })
        assertEquals("unknown", failed)
    }

    /** Fast-forward and rewind seek once, 100 ms later, from a background timer: the new position. */
    private fun scheduledSeek(controller: MediaControllerCompat): Long {
        // The timer runs on a real background thread, not the paused looper clock, so the loop
        // sleeps in real time and idles after each sleep to run what the timer posted. It polls at
        // most 200 times, 10 ms apart (about 2 s), and returns the position even if it never
        // changed, so a timeout shows up as a failed assertion.
        idle()
        val before = controller.playbackState.position
        for (i in 0 until 200) {
            Thread.sleep(10)
            idle()
            if (controller.playbackState.position != before) break
        }
        return controller.playbackState.position
    }
}
