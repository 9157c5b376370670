package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.os.Looper
import android.widget.ListView
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.bridge.CallbackFactory
import app.bridge.MultiTaskRunnable
import app.bridge.SwitchUiRunnable
import com.salesforce.marketingcloud.notifications.NotificationMessage
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import li.yapp.sdk.features.MainScreenTabs.openTab
import li.yapp.sdk.features.MainScreenTabs.waitFor
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryFragment
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduling.StartupScheduler
import server.AppServer

/** J14: the app's callback roles on its screens. */
@RunWith(RobolectricTestRunner::class)
class AppRolesTest {
    private val server = AppServer.shared()
    private val app = RuntimeEnvironment.getApplication()

    private fun loads(path: String) = server.requests.count { it.requestUrl!!.encodedPath == path }

    @Test
    fun pointCardResultsReloadOrOpenTheLinkAndTheTabRelaysOut() {
        val card = openTab(3, YLPointCardFragment::class.java)
        val root = card.parentFragment as YLRootFragment
        val bar = (card.activity as YLMainActivity).getNavigationBarContentContainer()!!
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(bar.isLayoutRequested)
        RunnableTask(4, root).run()
        assertTrue(root.requireView().isLayoutRequested && bar.isLayoutRequested)
        val before = loads("/api/tab/pointcard/4")
        CallbackDispatcher(0, card).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        CallbackDispatcher(0, card).onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        waitFor { loads("/api/tab/pointcard/4") == before + 1 }
        val link = Intent().putExtra("link", """{"href":"/api/tab/pointcard/4"}""")
        CallbackDispatcher(0, card).onActivityResult(ActivityResult(Activity.RESULT_OK, link))
        waitFor { root.childFragmentManager.findFragmentById(R.id.content_fragment) !== card }
    }

    @Test
    fun screenRolesUpdateTheirScreens() {
        val texture = SurfaceTexture(0)
        SwitchUiRunnable(4, texture).run()
        assertSame(texture, YLAuthActivity.GLSupport.surfaceTexture)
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
        for (value in listOf("open", "close")) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(sheet.isAdded)
            sheet.childFragmentManager.setFragmentResult(YLFragmentBaseBottomSheetDialog.REQUEST_KEY, bundleOf("tabwebview_bundle_key" to value))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun requestsPassOnSuccessesOnly() {
        val source = RequestCacheObservable(OkHttpClient())
        val ok = source.request(Request.Builder().url(server.host() + "/api/tabbar")).blockingFirst() as Response
        assertEquals(200, ok.code)
        val missing = source.request(Request.Builder().url(server.host() + "/none")).test().apply { await() }
        assertEquals("Cant connect", missing.errors()[0].message)
    }

    @Test
    fun startupSchedulesEachContextWithEventsOnce() {
        val db = SQLiteDatabase.create(null)
        val store = kb.l_2(db, kb.l_2.Config(10))
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, null), (2, 'log', 1, null)")
        db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms, uptime_ms, payload) VALUES (1, 't', 0, 0, x'00'), (1, 't', 0, 0, x'00')")
        val scheduled = mutableListOf<String>()
        StartupScheduler(store) { context, attempt -> scheduled += context.backendName + attempt }.ensureContextsScheduled()
        assertEquals(listOf("cct1"), scheduled)
        db.close()
    }
}
