/*
 * Tracks whether the app is in the foreground by counting started activities, and on a return from
 * the background decides whether the user must pass an identity check. onActivityStopped records
 * the time when the count drops to zero and notes whether the stop came from a configuration
 * change. onActivityStarted reads both when the count climbs back to one. If enough time has
 * passed, the user is logged in, gesture or fingerprint is on, and the activity is not
 * LoginActivity, it either posts a WebView event or opens LoginActivity.
 */
package cn.com.eldaria.hotbit

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import cn.com.eldaria.hotbit.activity.LoginActivity
import cn.com.eldaria.hotbit.android.webview.event.WebViewEvent
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util2.LogUtils

import org.greenrobot.eventbus.EventBus

/**
 * 应用前后台监听器
 * 通过 Activity 生命周期管理应用前后台状态，确认前后台切换，检查验证密码，通知前台切换事件
 */
class AppForegroundMonitor : Application.ActivityLifecycleCallbacks {
    // 保存当前已启动Activity个数
    private var startedActivityCount = 0

    // 回到前台时是否需要验证身份
    private var needsVerification = false

    // 上次页面停止时间（用于计算应用切到后台时间）
    private var lastStopTime = 0L

    // 配置变化标志（屏幕旋转等情况）
    private var changingConfigurations = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++

        // 检测是否第一个Activity开始显示（从后台切换到前台）
        if (startedActivityCount == 1 && !changingConfigurations) {
            // This block is skipped when the last stop came from a configuration change. On
            // rotation, the old instance stops with the count at 0 and the flag set. The new
            // instance then starts at 1 and only clears the flag.
            LogUtils.log(
                "MyApp",
                "onActivityStarted: ${if (MyApp.getInstance().isWebViewAtStackTop()) "WebViewActivity" else activity.javaClass.simpleName}切换到前台"
            )
            // 检查是否需要验证（已登录、后台时间超时、开启手势或指纹、非登录页）
            val isActivelyWorking = (lastStopTime > 0)
                    && AppPrefs.isLogin()
                    && (System.currentTimeMillis() - lastStopTime) >= Integer.parseInt(AppPrefs.getLoginVerifyTime())
                    && (AppPrefs.isOpenGesture() || AppPrefs.isOpenFingerprint())
                    && (activity !is LoginActivity)

            // Example: stopped at 1,000 ms and restarted at 61,000 ms is 60,000 ms away. With a
            // stored verify time of "30000" this needs verification; with "90000" it does not. A
            // lastStopTime of 0 means there was no earlier trip to the background, so a cold start
            // never prompts.
            needsVerification = isActivelyWorking
            if (isActivelyWorking) {
                LogUtils.log(
                    "MyApp",
                    "onActivityStarted: ${if (!MyApp.getInstance().isWebViewAtStackTop()) activity.javaClass.simpleName else "WebViewActivity"}需要验证"
                )
                needsVerification = false
                // 检测用户是否删除所有指纹，如果是则关闭指纹登录开关
                if (AppPrefs.isOpenFingerprint()) {
                    // This check runs only while the fingerprint switch is on. With no hardware or
                    // no enrolled fingerprints, the switch is turned off; unless gesture is on,
                    // this start returns without any prompt.
                    val fingerprintManager = FingerprintManagerCompat.from(activity)
                    if (!fingerprintManager.isHardwareDetected || !fingerprintManager.hasEnrolledFingerprints()) {
                        AppPrefs.setOpenFingerprint(false)
                        if (!AppPrefs.isOpenGesture()) {
                            return
                        }
                    }
                }

                // When a WebView is on top, the check goes to it through an EventBus event;
                // otherwise LoginActivity is started with 1. Both branches set MarketUtils.enabled
                // first.
                if (MyApp.getInstance().isWebViewAtStackTop()) {
                    MarketUtils.enabled = true
                    EventBus.getDefault().post(WebViewEvent(2))
                } else {
                    MarketUtils.enabled = true
                    LoginActivity.start(activity, 1)
                }
            }
        }
        // 重置配置变化标志
        changingConfigurations = false
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // This balances the increment in onActivityStarted, so 0 means no started activity
        // remains.
        startedActivityCount--
        // 检测是否最后一个Activity停止（从前台切换到后台）
        if (startedActivityCount == 0) {
            LogUtils.log(
                "MyApp",
                "onActivityStopped: ${if (MyApp.getInstance().isWebViewAtStackTop()) "WebViewActivity" else activity.javaClass.simpleName}切换到后台"
            )
            // 记录页面停止时间
            lastStopTime = System.currentTimeMillis()
        }
        // 检测是否因配置变化而停止
        changingConfigurations = activity.isChangingConfigurations
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // 保存实例时不处理前后台逻辑
    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
