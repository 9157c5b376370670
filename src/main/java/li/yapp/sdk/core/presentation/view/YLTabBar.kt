/*
 * Builds a bottom tab bar from navigation items and swaps the fragment shown in R.id.content when
 * a tab is chosen. draw turns each NavigationItem into a YLRouteitem, reusing the previous ones
 * when the list is equal. It then builds TabItemBluePrints for the Compose StateFullTabBar and
 * shows the first tab when the content area is empty or the list changed. selectTab and the
 * composable share currentTabIndex as Compose state, so a selection change redraws the bar. Until
 * draw has run, routeItems is empty and selectTab only clears the selection.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.view.composable.StateFullTabBar
import li.yapp.sdk.core.presentation.view.model.TabIconBluePrint
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.model.YLRouteitem

class YLTabBar(private val activity: FragmentActivity) {

    /**
     * Copy of the last list given to draw; comparing it by equality decides whether routeItems
     * must be rebuilt.
     */
    private val cachedNavigationItems = ArrayList<NavigationItem>()
    private val routeItems = ArrayList<YLRouteitem>()

    /**
     * -1 means no tab is selected; because StateFullTabBar reads this state, each change to value
     * recomposes the bar.
     */
    private val currentTabIndex = mutableStateOf(-1)

    fun selectTab(index:Int , isForced:Boolean) {
        // Any index at or past the end, including every index while routeItems is empty, clears
        // the selection instead of throwing.
        if (index >= routeItems.size) {
            //Index out of range: no tab is selected
            currentTabIndex.value = -1
            return
        }
        // Tapping the current tab again is ignored unless isForced; draw forces tab 0 so a rebuilt
        // list reloads even if index 0 was already selected.
        if (!isForced && index == currentTabIndex.value)
            return

        currentTabIndex.value = index //Select menu's index
        val routeitem = routeItems[index]
        // Each selection builds a new fragment from an empty Bundle; if getFragment returns null,
        // the index stays updated but the content is left as it was.
        val fragment = routeitem.getFragment(Bundle()) as YLFragment?
        fragment?.run {
            setNavigationTitle(routeitem.getTitle())

            //switch to the selected tab's fragment
            val fm = this@YLTabBar.activity.supportFragmentManager
            fm.findFragmentById(R.id.content)?.let{
                fm.beginTransaction()
                    .remove(it)
                    .setTransition(FragmentTransaction.TRANSIT_NONE)
                    .commit()
            }
            // A null name with the inclusive flag pops every back stack entry, so the new tab
            // starts with no history from the previous one.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            fm.beginTransaction().add(R.id.content, this)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .commit()
        }
    }

    fun draw(navigationItems:List<NavigationItem>, designSetting: ApplicationDesignSettings.TabBar) {
        val composeView = activity.findViewById<ComposeView>(R.id.tabbar)
        val animationType = designSetting.animationType

        val sameItems = cachedNavigationItems == navigationItems
        // True only when a non-empty earlier list differs; on the first draw it is false, so tab 0
        // is shown only if the content area is empty.
        val orientationChange = !sameItems && cachedNavigationItems.isNotEmpty()

        if (!sameItems) {
            cachedNavigationItems.clear()
            cachedNavigationItems.addAll(navigationItems)

            routeItems.clear()
            navigationItems.forEach { item ->
                val title = item.title ?: ""
                val iconUrl = item.iconUrl ?: ""
                val filterType = item.filterType
                // Normal maps to YLRootFragment and More to YLMoreFragment; selectTab later
                // creates fragments of these classes.
                val itemType = when(item.type) {
                    NavigationItem.Type.Normal -> YLRootFragment::class.java
                    NavigationItem.Type.More -> YLMoreFragment::class.java
                }
                YLRouteitem().apply {
                    setTitle(title)
                    setIconUrl(iconUrl)
                    setIcon(0)
                    setFilterType(filterType)
                    setClss(itemType)
                    setEntry(item.entry)
                }.let { routeItems.add(it) }
            }
        }

        // Rebuilt on every draw even when routeItems is reused, so changed colors and text
        // settings still apply.
        val tabItems = routeItems.mapIndexed{ index , item ->
            TabItemBluePrint(
                index = index,
                tabIcon = TabIconBluePrint(
                    index = index,
                    normalIconUrl = item.getIconUrl() ?: "",
                    normalIconResId = item.getIcon(),
                    filterType = item.getFilterType(),
                ),
                name = item.getTitle() ?: "",
                selectedTextColor = Color(designSetting.selectedIconColor),
                normalTextColor = Color(designSetting.iconColor),
                textHidden = designSetting.textHidden,
                bold = designSetting.textBold,
            )
        }.toMutableList()

        // For items [Normal, More] this is true, and the click handler then passes true as
        // isForced, so each tap reloads the tab's fragment.
        val hasMoreTab = navigationItems.firstOrNull { it.type == NavigationItem.Type.More } != null

        activity.supportFragmentManager.apply {
            // Runs queued commits first so that findFragmentById reports what is actually
            // attached.
            executePendingTransactions()

            if( this.findFragmentById(R.id.content) == null || orientationChange ){
                //Show the first tab
                selectTab(0, true)
            }
        }

        composeView.setContent {
            StateFullTabBar(
                tabItems = tabItems,
                backgroundColor = Color(designSetting.backgroundColor),
                animationType = animationType,
                currentTabIndex = currentTabIndex,
                onTabItemClick = { index -> selectTab(index, hasMoreTab) },
            )
        }

        if (activity is YLMainActivity) {
            // With zero or one tab the bar is hidden; getTabBarHeight uses the same threshold and
            // then reports 0.
            val tabBarVisibility = if (routeItems.size <= 1) View.GONE else View.VISIBLE
            activity.setTabBarVisibility(tabBarVisibility)
        }

    }

    fun getTabBarHeight(): Int {
        return if (routeItems.size > 1) {
            val res = activity.resources
            res.getDimensionPixelSize(R.dimen.tabbar_height)
        } else {
            0
        }
    }
}
