/*
 * Turns drawer events into analytics page timing: opening starts the "account" page, and closing
 * ends it and starts "home".
 */
package cn.com.eldaria.hotbit

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker

class MainDrawerListener internal constructor() : DrawerLayout.DrawerListener {
    /**
     * Sliding and state changes are ignored, so only a fully opened or fully closed drawer is
     * tracked.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) {
        AnalyticsTracker.onPageStart("account")
    }

    override fun onDrawerClosed(drawerView: View) {
        AnalyticsTracker.onPageEnd("account")
        AnalyticsTracker.onPageStart("home")
    }

    override fun onDrawerStateChanged(newState: Int) {}
}
