/*
 * Exercises small dispatcher classes such as RunnableTask, SwitchUiRunnable, MultiTaskRunnable,
 * CallbackDispatcher and CallbackFactory. Each one picks a role from the integer given to its
 * constructor and acts on the object passed beside it. Each test builds the target, runs one or
 * more roles and checks the change in that target: a screen reloading or laying out again, a
 * session starting or closing, a listener being told, or a view being tagged. The screen tests run
 * against the shared AppServer and the main looper.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics.*
import android.os.Looper
import android.util.Size
import android.view.View
import android.widget.ListView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.camera.core.ProcessingImageReader
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.ImmediateSurface
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.SessionProcessorSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.*
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlaybackInfo
import androidx.media3.ui.PlayerControlView
import app.bridge.*
import audio.AudioRenderer
import cameraimpl.*
import camerautil.CaptureLatch
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.common.util.concurrent.SettableFuture
import exoplayer.*
import com.salesforce.marketingcloud.notifications.NotificationMessage
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.*
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.features.MainScreenTabs.openTab
import li.yapp.sdk.features.MainScreenTabs.waitFor
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment
import li.yapp.sdk.features.ecconnect.presentation.view.*
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import scheduling.StartupScheduler
import server.AppServer

/** The app's callback roles on its screens. */
@RunWith(RobolectricTestRunner::class)
class AppRolesTest {
    /**
     * One server is shared across tests, so request counts are compared before and after an action
     * rather than taken as absolute numbers.
     */
    private val server = AppServer.shared()
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun loads(path: String) = server.requests.count { it.requestUrl!!.encodedPath == path }

    @Test
    fun pointCardResultsReloadOrOpenTheLinkAndTheTabRelaysOut() {
        val card = openTab(3, YLPointCardFragment::class.java)
        val root = card.parentFragment as YLRootFragment
        val bar = (card.activity as YLMainActivity).getNavigationBarContentContainer()!!
        idle()
        // The bar starts with no pending layout, so the later check shows that role 4 requested
        // one.
        assertFalse(bar.isLayoutRequested)
        RunnableTask(4, root).run()
        assertTrue(root.requireView().isLayoutRequested && bar.isLayoutRequested)
        val before = loads("/api/tab/pointcard/4")
        // The cancelled result and the OK result without a link are together expected to add
        // exactly one load of the point card path.
        CallbackDispatcher(0, card).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        CallbackDispatcher(0, card).onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        waitFor { loads("/api/tab/pointcard/4") == before + 1 }
        // An OK result whose link extra is a JSON object with an href opens that target in the
        // root's content container, so the card fragment is replaced.
        val link = Intent().putExtra("link", """{"href":"/api/tab/pointcard/4"}""")
        CallbackDispatcher(0, card).onActivityResult(ActivityResult(Activity.RESULT_OK, link))
        waitFor { root.childFragmentManager.findFragmentById(R.id.content_fragment) !== card }
    }

    @Test
    fun screenRolesUpdateTheirScreens() {
        // Role 4 hands the texture to the auth screen's static GL support, which is why the check
        // is by identity.
        val texture = SurfaceTexture(0)
        SwitchUiRunnable(4, texture).run()
        assertSame(texture, YLAuthActivity.GLSupport.surfaceTexture)
        // Roles 5, 6 and 7 reset screen state: the category closes, the busy list clears and the
        // stamp card is marked updated.
        val category = YLEcConnectCategoryFragment().also { SwitchUiRunnable(5, it).run() }
        val list = YLEcConnectListFragment().apply { isBusy = true }.also { SwitchUiRunnable(6, it).run() }
        val stamps = YLStampcardFragment().also { SwitchUiRunnable(7, it).run() }
        assertFalse(category.isCategoryOpen || list.isBusy || !stamps.isUpdated)
        val detail = YLProductDetailVerticalFragment().also { MultiTaskRunnable(7, ListView(app), it).run() }
        assertEquals(1, detail.reloadCount)
        assertEquals("default", CallbackFactory(0).getNotificationChannelId(app, NotificationMessage("hi")))
    }

    @Test
    fun bottomSheetClosesOnItsCloseResultOnly() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = YLFragmentBaseBottomSheetDialog().also { it.show(activity.supportFragmentManager, "sheet") }
        // The open value must leave the sheet added; only the close value under the bundle key
        // dismisses it, which shows after the final idle.
        for (value in listOf("open", "close")) {
            idle()
            assertTrue(sheet.isAdded)
            sheet.childFragmentManager.setFragmentResult(YLFragmentBaseBottomSheetDialog.REQUEST_KEY, bundleOf("tabwebview_bundle_key" to value))
        }
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun processingSessionStartsOnceAndReplaysWhatWaited() {
        val surface = SessionProcessorSurface(Size(4, 2))
        var started = 0
        // The lambda counts session starts, and the single surface given here must reach the
        // request processor once the session opens.
        val session = ProcessingSession(SessionProcessor(), { started++ }, listOf(surface))
        val settings = SessionSettings()
        val request = CaptureRequestConfig()
        // Settings and requests given before open are held. On open, the settings reach the
        // processor, the waiting request is replayed and the pending slot is cleared.
        session.applySettings(settings)
        session.issueRequests(listOf(request))
        session.open(SessionConfig.Builder().addSurface(surface).build())
        assertEquals(listOf(request), session.sessionProcessor.captures)
        assertTrue(session.requestProcessor.surfaces == listOf(surface) && session.sessionProcessor.parameters === settings && session.pendingRequest == null && started == 1)
        assertThrows(IllegalStateException::class.java) { CallbackDispatcher(0, session).apply(null) }
        // Opening a session built with no processor, on a surface it was not given, also fails
        // with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { ProcessingSession(null, null, null).open(SessionConfig.Builder().addSurface(ImmediateSurface(null)).build()) }
        session.close()
        assertTrue(surface.released)
    }

    @Test
    fun startupSchedulesContextsWithEvents() {
        val db = SQLiteDatabase.create(null)
        val scheduled = mutableListOf<String>()
        val startup = StartupScheduler(SQLiteEventStore(db, EventStoreConfig(9))) { c, n -> scheduled += c.backendName + n }
        // Only context b has events, two of them, yet it is scheduled a single time, giving the
        // string b1.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 0, null), (2, 'b', 1, null)")
        db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms, uptime_ms, payload) VALUES (2, '', 0, 0, 0), (2, '', 0, 0, 0)")
        startup.ensureContextsScheduled()
        assertEquals(listOf("b1"), scheduled)
    }

    @Test
    fun cameraCallbacksSessionsAndCapturesEnd() {
        val callback = CameraCaptureCallback()
        // The executor runs callbacks inline. Adding and then removing one callback must empty
        // both the callback list and the executor list.
        val control = CameraControl { it.run() }.apply { addCaptureCallback(null, callback); removeCaptureCallback(callback) }
        assertTrue(control.callbackSet.callbacks.isEmpty() && control.callbackSet.executors.isEmpty())
        val repository = SessionRepository()
        val handle = CaptureSessionHandle()
        val closed = mutableListOf<Any>()
        val session = SynchronizedSession(repository) { closed += it }.also { repository.openSessions += it }
        // Closing records the handle as finished, removes the session from the open list and
        // passes the handle to its close callback.
        session.onClosed(handle)
        // This session is only pending and has no close callback, so closing it throws
        // NullPointerException, yet the session is still dropped from the pending list.
        val lone = SynchronizedSession(repository, null).also { repository.pendingSessions += it }
        assertThrows(NullPointerException::class.java) { lone.onClosed(handle) }
        assertTrue(repository.openSessions.isEmpty() && repository.pendingSessions.isEmpty() && session.finished === handle)
        assertEquals(listOf(handle), closed)
        val reader = ProcessingImageReader().apply { mSettableImageProxyFutureList = SettableFuture.create<Any>() }
        var completer: CallbackToFutureAdapter.Completer<Any>? = null
        // The resolver captures the completer so role 3 can be handed it; the returned string only
        // labels the future.
        val done = CallbackToFutureAdapter.getFuture<Any> { completer = it; "" }
        MultiTaskRunnable(3, reader, completer).run()
        // Role 3 followed by close is expected to cancel the reader's pending image future and to
        // finish both the completer's future and the close future.
        reader.close()
        val latch = CaptureLatch().apply { onCaptureCompleted() }
        assertTrue(reader.mSettableImageProxyFutureList.isCancelled && done.isDone && reader.mCloseFuture.isDone && latch.future.isDone)
    }

    @Test
    fun playerAndViewRolesTellListenersAndTagViews() {
        val got = mutableListOf<Any?>()
        val listener = object : Player.Listener {
            override fun onPlaybackParametersChanged(p: PlaybackParameters) { got += p }
            override fun onMediaMetadataChanged(m: MediaMetadata) { got += m }
        }
        val info = PlaybackInfo(null, PlaybackParameters(2f))
        val player = PlayerImpl()
        val id = source.MediaSource.PeriodId(0)
        val forwarder = SourceList.EventForwarder(SourceList { i, p -> got += i; got += p })
        // Role 2 replays the info's speed and role 0 reports the player's media metadata, so the
        // listener records both in that order.
        CallbackDispatcher(2, info).invoke(listener)
        CallbackDispatcher(0, player.componentListener).invoke(listener)
        MultiTaskRunnable(5, forwarder, android.util.Pair(1, id)).run()
        MultiTaskRunnable(6, AudioRenderer.EventDispatcher { got += it }, "codec").run()
        MultiTaskRunnable(1, SessionSettings.Listener { got += 1 }, 0).run()
        RunnableTask(1, functions.Action { got += 0 }).run()
        assertEquals(listOf(info.playbackParameters, player.mediaMetadata, 1, id, "codec", 1, 0), got)
        // Role 5 unpacks a pair of an index and a period id for the forwarder, and a null index
        // throws NullPointerException.
        assertThrows(NullPointerException::class.java) { MultiTaskRunnable(5, forwarder, android.util.Pair(null, id)).run() }
        val view = View(app)
        val key = R.id.content_fragment
        val transition = ViewTransition().apply { mSetsTag = key }
        // Role 4 sets a Long under the mSetsTag key on each view. Once mClearsTag names the same
        // key, the next run leaves the tag cleared.
        MultiTaskRunnable(4, transition, arrayOf(view)).run()
        assertTrue(view.getTag(key) is Long)
        transition.mClearsTag = key
        MultiTaskRunnable(4, transition, arrayOf(view)).run()
        assertNull(view.getTag(key))
    }

    @Test
    fun streamConfigAndTasks() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The config keeps a single input size per format, here 8 by 6 rather than 4 by 2.
        shadowOf(chars).set(SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addInputSize(34, Size(4, 2)).addInputSize(34, Size(8, 6)).build())
        shadowOf(chars).set(REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(4))
        val config = CameraStreamConfig(compat.CharacteristicsCompat(chars))
        assertEquals(mapOf(34 to Size(8, 6)), config.inputSizesByFormat)
        assertTrue(config.hasReprocessingCapability)
        val view = PlayerControlView(ExoPlayer.Builder(app).build().apply { seekTo(7) })
        // Role 2 copies the player's position after seekTo(7) into the view, while role 3 on the
        // same view throws NullPointerException.
        RunnableTask(2, view).run()
        assertEquals(7L, view.shownPosition)
        assertThrows(NullPointerException::class.java) { RunnableTask(3, view).run() }
        assertEquals("34", CallbackFactory(0).extract(app))
    }
}
