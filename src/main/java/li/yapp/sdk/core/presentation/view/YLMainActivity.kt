/*
 * Builds the main screen. On creation it loads the tab bar configuration in the lifecycle scope,
 * publishes the list design through GetApplicationDesignSettingsUseCase.latest for other screens,
 * then hands the tabs and bar design to YLTabBar. A fresh start, not a restore, also counts the
 * launch and may open the review dialog. The view with id tabbar backs both the visibility setter
 * and the container getter.
 */
package li.yapp.sdk.core.presentation.view

import android.content.ComponentName
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import java.io.IOException
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.music.YLMusicService
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * The main screen: the selected tab's content above the tab bar, whose tabs and look the server's
 * configuration gives.
 */
class YLMainActivity : FragmentActivity() {

    companion object {
        private const val TAG = "YLMainActivity"
    }

    val tabBar = YLTabBar(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        lifecycleScope.launch {
            // Without an answer the bar stays empty.
            val response = try {
                YLRetrofitModule.provideYLService(application).requestTabBar()
            } catch (e: IOException) {
                Log.w(TAG, "tab bar not loaded", e)
                null
            }
            // Retrofit gives no body for an error status, so then nothing is drawn and latest
            // keeps its last value.
            response?.body()?.let {
                // A malformed list colour makes Color.parseColor throw before latest is set; a
                // malformed tab bar colour throws after it, leaving the bar undrawn.
                GetApplicationDesignSettingsUseCase.latest = ApplicationDesignSettings(listDesign(it.design.list))
                drawTabBar(navigationItems(it), tabBarDesign(it.design))
            }
        }
        // Only on a fresh start, so a restore such as after rotation does not count a second
        // launch.
        if (savedInstanceState == null) {
            showReviewDialogIfDue()
        }
    }

    /** Counts this launch and opens the review dialog once the review setting's launch count is reached. */
    private fun showReviewDialogIfDue() {
        val defaultManager = YLDefaultManager.getInstance(this)
        // Counted before the reviewSent check, so launches are still counted once a review was
        // sent.
        defaultManager.launchCount += 1
        if (defaultManager.reviewSent) return
        lifecycleScope.launch {
            val setting = try {
                YLRetrofitModule.provideYLService(application).reviewSetting()
            } catch (e: Exception) {
                Log.w(TAG, "review setting not loaded", e)
                return@launch
            }
            // With a setting of 5, the fifth launch and each later one open the dialog while
            // reviewSent is false; a setting of 0 opens it on the first launch.
            if (setting.isEnabled && defaultManager.launchCount >= setting.launchCount) {
                YappliReviewDialogFragment.newInstance(ReviewTrigger(ReviewTrigger.Type.LAUNCH))
                    .show(supportFragmentManager, "review")
            }
        }
    }

    /** Draws the tab bar from the configuration's navigation items and tab bar design. */
    fun drawTabBar(navigationItems: List<NavigationItem>, designSetting: ApplicationDesignSettings.TabBar) {
        tabBar.draw(navigationItems, designSetting)
    }

    /** Shows or hides the tab bar: [View.VISIBLE] or [View.GONE]. */
    fun setTabBarVisibility(visibility: Int) {
        // The non-null assertion throws when the current layout has no tabbar view.
        findViewById<View>(R.id.tabbar)!!.visibility = visibility
    }

    /** The navigation bar's container: the tab bar. */
    fun getNavigationBarContentContainer(): View? = findViewById(R.id.tabbar)

    /** Asks the music service to fade its playback out and stop. */
    fun fadeoutStop() {
        // lateinit lets the callback use the browser it is given to; onConnected only runs after
        // connect, once browser is assigned.
        lateinit var browser: MediaBrowserCompat
        browser = MediaBrowserCompat(this, ComponentName(this, YLMusicService::class.java), object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                MediaControllerCompat(this@YLMainActivity, browser.sessionToken).transportControls
                    .sendCustomAction(YLMusicService.CUSTOM_ACTION_STOP_FADE_OUT, null)
                browser.disconnect()
            }
        }, null)
        browser.connect()
    }

    private fun navigationItems(json: YLTabbarJSON): List<NavigationItem> = json.items.map {
        // Any other type, null included, becomes a normal tab.
        val type = if (it.type == "more") NavigationItem.Type.More else NavigationItem.Type.Normal
        NavigationItem(it.title, it.iconUrl, it.filterType, type, it.entry)
    }

    /**
     * Colours are strings for Color.parseColor, so "#FF0000" gives 0xFFFF0000 and a name such as
     * "red" is also accepted.
     */
    private fun tabBarDesign(design: YLTabbarJSON.Design) = ApplicationDesignSettings.TabBar(
        animationType = design.animationType,
        selectedIconColor = Color.parseColor(design.selectedIconColor),
        iconColor = Color.parseColor(design.iconColor),
        textHidden = design.textHidden,
        textBold = design.textBold,
        backgroundColor = Color.parseColor(design.backgroundColor),
    )

    private fun listDesign(design: YLTabbarJSON.ListDesign) = ApplicationDesignSettings.ListDesign(
        backgroundColor = Color.parseColor(design.backgroundColor),
        titleColor = Color.parseColor(design.titleColor),
        bodyTextColor = Color.parseColor(design.bodyTextColor),
        accessoryColor = Color.parseColor(design.accessoryColor),
    )
}
