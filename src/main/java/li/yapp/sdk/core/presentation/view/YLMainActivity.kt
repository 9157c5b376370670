package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem

/**
 * The main screen: the selected tab's content above the tab bar.
 */
class YLMainActivity : FragmentActivity() {

    val tabBar = YLTabBar(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    /** Draws the tab bar from the configuration's navigation items and tab bar design. */
    fun drawTabBar(navigationItems: List<NavigationItem>, designSetting: ApplicationDesignSettings.TabBar) {
        tabBar.draw(navigationItems, designSetting)
    }

    /** Shows or hides the tab bar: [View.VISIBLE] or [View.GONE]. */
    fun setTabBarVisibility(visibility: Int) {
        findViewById<View>(R.id.tabbar)!!.visibility = visibility
    }
}
