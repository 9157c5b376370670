package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Looper
import android.widget.ListView
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.bridge.*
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
import server.AppServer

/** J14: the app's callback roles on its screens. */
@RunWith(RobolectricTestRunner::class)
class AppRolesTest {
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
            idle()
            assertTrue(sheet.isAdded)
            sheet.childFragmentManager.setFragmentResult(YLFragmentBaseBottomSheetDialog.REQUEST_KEY, bundleOf("tabwebview_bundle_key" to value))
        }
        idle()
        assertFalse(sheet.isAdded)
    }
}
