/*
 * Calls each of the app's callback classes directly and checks what it leaves behind. The checks
 * cover the stored KARTE id after bootstrap, the cached shop list, a built coupon, the bio view
 * model's calls, the bio dialog and a kept PDF file. They also cover events read from the
 * transport store, the Marketing Cloud URL intent and the push token. idle() runs whatever a role
 * posted to the main looper before it is checked.
 */
package app.callback

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Tasks
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.coupon.data.YLCoupon
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.telretor.YLBioViewModel
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLFederation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's callback roles, each through its public constructor and method. */
@RunWith(RobolectricTestRunner::class)
class CallbackRolesTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bootstrapSavesTheFirstKarteIdAndKeepsTheStoredOneWithoutKarte() {
        val preferences = YLDefaultManager.getInstance(app)
        val dataSource = YLBigBangLocalDataSource(preferences)
        // Of the two KARTE federations only the first id, "k1", is saved, and the "other"
        // federation is ignored.
        dataSource.saveBootstrap(YLBootstrapJSON(listOf(YLFederation("other", "x"), YLFederation("karte", "k1"), YLFederation("karte", "k2")))).blockingAwait()
        assertEquals("k1", preferences.karteId)
        // A bootstrap without a KARTE federation keeps the stored id instead of clearing it.
        dataSource.saveBootstrap(YLBootstrapJSON(listOf(YLFederation("other", "x")))).blockingAwait()
        assertEquals("k1", preferences.karteId)
    }

    @Test
    fun shopListIsToldOnOnlyWhenItsSignatureChanges() {
        val source = YLShopRemoteDataSource()
        // blockingGet returns null when the Maybe completes without emitting.
        fun cache(json: YLShopJSON) = Maybe.create(ShopSignatureTask(source, json)).blockingGet()
        val first = YLShopJSON("s1")
        assertSame(first, cache(first))
        // A second list with the same signature "s1" emits nothing and leaves the first object
        // cached, even though it is a new instance.
        assertNull(cache(YLShopJSON("s1")))
        assertSame(first, source.cachedJson)
        val changed = YLShopJSON("s2")
        // A new signature both emits the list and replaces the cache.
        assertSame(changed, cache(changed))
        assertSame(changed, source.cachedJson)
    }

    @Test
    fun couponIsBuiltFromAFeedWithIdAndDate() {
        val repository = YLCouponDetailRepository()
        val updated = Date(1000)
        val coupon = Single.create(CouponFeedTask(YLCouponDetailJSON.Feed("c1", "Coupon", updated), repository)).blockingGet()
        assertEquals(YLCoupon("c1", "Coupon", updated), coupon)
        // A feed with an empty id fails the Single with NullPointerException instead of building a
        // coupon.
        Single.create(CouponFeedTask(YLCouponDetailJSON.Feed("", "Coupon", updated), repository)).test()
            .assertError(NullPointerException::class.java)
        // A feed without an updated date fails the same way.
        Single.create(CouponFeedTask(YLCouponDetailJSON.Feed("c1", "Coupon", null), repository)).test()
            .assertError(NullPointerException::class.java)
    }

    @Test
    fun bioScreenWarnsOnlyOfflineAndAlwaysTracksAndHidesLoading() {
        val calls = mutableListOf<String>()
        val viewModel = YLBioViewModel("Bio", "detail").apply {
            callback = object : YLBioViewModel.CallBack {
                override fun showNetworkWarning() { calls += "warning" }
                override fun sendScreen(screenName: String, screenDetail: String) { calls += "screen $screenName $screenDetail" }
                override fun hideLoadingDialog() { calls += "hide" }
            }
        }
        // Offline (false) shows the network warning first; online (true) skips it. Both cases
        // track the screen with its name and detail, then hide the loading dialog last.
        BioCallbackRunnable(viewModel, false).run()
        assertEquals(listOf("warning", "screen Bio detail", "hide"), calls)
        calls.clear()
        BioCallbackRunnable(viewModel, true).run()
        assertEquals(listOf("screen Bio detail", "hide"), calls)
    }

    @Test
    fun bioDialogReplacesTheShownOneAndClosesHidingTheKeyboard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val show = FragmentCallback(0, null, activity)
        show.accept(YLBioJSON(YLBioJSON.Feed("first")))
        idle()
        // Each show uses the tag "bio-callback-dialog", so the current dialog can be found by it.
        val first = activity.supportFragmentManager.findFragmentByTag("bio-callback-dialog") as YLTelreTorDialog
        show.accept(YLBioJSON(YLBioJSON.Feed("second")))
        idle()
        val second = activity.supportFragmentManager.findFragmentByTag("bio-callback-dialog") as YLTelreTorDialog
        assertNotSame(first, second)
        // Showing a second bio removes the first dialog instead of stacking it.
        assertFalse(first.isAdded)

        // closeDialog runs in the activity's lifecycle scope; with true it sets hideKeyboardNeeded
        // and removes the dialog.
        activity.lifecycleScope.launch { second.closeDialog(true) }
        idle()
        assertTrue(second.hideKeyboardNeeded)
        assertFalse(second.isAdded)
    }

    @Test
    fun downloadedPdfIsKeptAndToldAsAFileUrl() {
        val fragment = YLPDFFragment()
        val file = File("/tmp/menu.pdf")
        // The download callback keeps the file on the fragment and emits its file URL; take(1)
        // ends the blocking wait after that first item.
        val urls = Observable.create<Any> { FragmentCallback(0, fragment, it).onDownload(file) }.take(1).blockingFirst()
        assertEquals("file:///tmp/menu.pdf", urls)
        assertSame(file, fragment.pdfFile)
    }

    @Test
    fun eventStoreReadsAContextsEventsWithTheirMetadataUpToTheBatchSize() {
        val database = SQLiteDatabase.create(null)
        // EventStoreConfig(2) caps the batch, so only two of the three events inserted below come
        // back.
        val store = SQLiteEventStore(database, EventStoreConfig(2))
        val context = TransportContext("backend", 1)
        // The task returns false on an empty database and still false with a context row but no
        // events. It returns true only once events exist for that context.
        assertFalse(ShopSignatureTask(store, context).apply(database) as Boolean)
        val contextId = database.insert("transport_contexts", null, ContentValues().apply { put("backend_name", "backend"); put("priority", 1) })
        // The "other" context has no events and must not affect reads for "backend".
        database.insert("transport_contexts", null, ContentValues().apply { put("backend_name", "other"); put("priority", 1) })
        fun event(contextId: Long, name: String) = database.insert("events", null, ContentValues().apply {
            put("context_id", contextId); put("transport_name", name); put("timestamp_ms", 1L); put("uptime_ms", 1L)
            put("payload", name.toByteArray()); put("inline", 1)
        })
        fun metadata(eventId: Long, name: String, value: String) = database.insert("event_metadata", null, ContentValues().apply {
            put("event_id", eventId); put("name", name); put("value", value)
        })
        assertFalse(ShopSignatureTask(store, context).apply(database) as Boolean)
        val a = event(contextId, "a")
        event(contextId, "b")
        event(contextId, "c")
        // Metadata is added only to a, so b comes back with an empty map.
        metadata(a, "k", "v")
        metadata(a, "k2", "v2")
        assertTrue(ShopSignatureTask(store, context).apply(database) as Boolean)

        // With an Uploader, FragmentCallback reads the context's pending events; the expected
        // names show insertion order.
        val events = FragmentCallback(0, Uploader(store), context).execute() as List<*>
        assertEquals(listOf("a", "b"), events.map { (it as PersistedEvent).event.transportName })
        assertEquals(mapOf("k" to "v", "k2" to "v2"), (events[0] as PersistedEvent).event.metadata)
        assertEquals(emptyMap<String, String>(), (events[1] as PersistedEvent).event.metadata)
        database.close()
    }

    @Test
    fun marketingCloudUrlOpensTheMainScreenAndItsTokenIsSetOnlyFromASuccessfulTask() {
        // handleUrl returns a PendingIntent whose saved intent opens YLMainActivity with the URL
        // as its data.
        val intent = shadowOf(MultiRoleCallback(0).handleUrl(app, "https://example.invalid/news", "action")).savedIntent
        assertEquals(YLMainActivity::class.java.name, intent.component!!.className)
        assertEquals(Uri.parse("https://example.invalid/news"), intent.data)

        // A failed task after the successful one does not overwrite the token, so the SDK still
        // reports "token-1".
        SdkRequestTask().onComplete(Tasks.forResult("token-1"))
        SdkRequestTask().onComplete(Tasks.forException<String>(IllegalStateException()))
        SFMCSdk.Companion_2.requestSdk { assertEquals("token-1", it.pushToken) }
    }
}
