/*
 * Lets the user choose between following the system theme, light and dark. initView reads the
 * stored mode and marks the matching row. A tap on a different option stores the new mode, applies
 * the matching AppCompatDelegate night mode to the whole app, posts AppEvent(2) on the default
 * EventBus and closes the screen. Page start and end are reported to analytics as "themeSetting".
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.event.AppEvent
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.databinding.ActivitySwitchThemeBinding
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util2.LogUtils
import org.greenrobot.eventbus.EventBus

class SwitchThemeActivity : Base2Activity<ActivitySwitchThemeBinding>() {

    // stored theme: 1 = follow system, 2 = light, 3 = dark
    private var themeMode = 0

    override fun isDefaultEnabled(): Boolean {
        return false
    }

    override fun initView() {
        binding?.apply {
            toolbar.leftButton.setOnClickAction {
                onBackPressed()
            }
            themeMode = AppPrefs.getThemeMode()
            // Any stored value other than 3 or 2, including the initial 0, marks the follow-system
            // row.
            when(themeMode) {
                3 -> ivSelectDark.visibility = View.VISIBLE
                2 -> ivSelectLight.visibility = View.VISIBLE
                else -> ivSelectSystem.visibility = View.VISIBLE
            }

            tvDarkTheme.setOnClickAction {
                // Tapping the option that is already selected does nothing and keeps the screen
                // open.
                if (themeMode != 3) {
                    themeMode = 3
                    AppPrefs.setThemeMode(3)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    // Posted after the night mode is set, so subscribers see the new mode already
                    // applied.
                    EventBus.getDefault().post(AppEvent(2))
                    finish()
                }
            }

            tvLightTheme.setOnClickAction {
                if (themeMode != 2) {
                    themeMode = 2
                    AppPrefs.setThemeMode(2)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    EventBus.getDefault().post(AppEvent(2))
                    finish()
                }
            }

            llSystemTheme.setOnClickAction {
                if (themeMode != 1) {
                    // Stores 1, which maps to MODE_NIGHT_FOLLOW_SYSTEM, so the app tracks the
                    // device's dark setting.
                    AppPrefs.setThemeMode(1)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    EventBus.getDefault().post(AppEvent(2))
                    finish()
                }
            }
        }
    }

    /**
     * Overridden with an empty body, so nothing runs here when the base class calls recreateLater.
     */
    override fun recreateLater() {
    }

    override fun createBinding(): ActivitySwitchThemeBinding {
        return ActivitySwitchThemeBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("themeSetting")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.log("lifecycle===SwitchThemeActivity=====onResume")
        AnalyticsTracker.onPageStart("themeSetting")
    }
}
