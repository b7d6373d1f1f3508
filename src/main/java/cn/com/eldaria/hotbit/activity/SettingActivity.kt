/*
 * Runs the settings screen: initView wires each row's click, and onResume refreshes the
 * exchange-rate and theme labels each time the screen returns to the front. The privacy policy row
 * uses this activity as an OkHttpUtil.DataListener, and onSuccess/onError match the reply by its
 * request path. The update flow is checkUpdate, then either checkPlayStoreUpdate or
 * showUpdateDialog, then either the store page or downloadWithPermission, and finally
 * installOrDownloadApk. These steps share state through fields: isGoogleBuild is set in
 * checkUpdate, updateDialog is set in showUpdateDialog, and apkPath is set in
 * downloadWithPermission. Each later step reads what an earlier one set, so the steps must run in
 * that order.
 */
package cn.com.eldaria.hotbit.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.VersionBean
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.ExchangeRateActivity
import cn.com.eldaria.hotbit.android.ui.activity.SwitchThemeActivity
import cn.com.eldaria.hotbit.android.webview.WebViewActivity
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.common.link.image.ApiConfig
import cn.com.eldaria.hotbit.common.link.image.ApiUrls
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.AppUtils
import cn.com.eldaria.hotbit.util.IntentFactory
import cn.com.eldaria.hotbit.util.PermissionUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.custom.DialogFactory
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.custom.UpdateDialog
import cn.com.eldaria.hotbit.databinding.ActivitySettingBinding
import cn.com.eldaria.hotbit.model.PrivacyPolicyEntity
import cn.com.eldaria.hotbit.util2.UrlFileCache
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.OkHttpUtil
import cn.com.eldaria.hotbit.util2.StatusBarUtil
import cn.com.eldaria.hotbit.util2.ToastUtil
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.GsonBuilder
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Locale

class SettingActivity : Base2Activity<ActivitySettingBinding>(), OkHttpUtil.DataListener {

    /**
     * Set by showLoading and set back to null by dismissLoading, so a second dismiss does nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    private val gson = GsonBuilder().create()
    /**
     * Recomputed at the start of every checkUpdate. It then decides the update dialog's title and
     * whether onUpdate sends the user to the store or downloads the APK.
     */
    private var isGoogleBuild = false
    /**
     * The most recently shown update dialog. Progress updates and dismissals reach it with !!, so
     * installOrDownloadApk may only run after showUpdateDialog has set it.
     */
    private var updateDialog: UpdateDialog? = null
    /**
     * Time in milliseconds of the last privacy policy request that was actually sent. It is used
     * to throttle repeated taps.
     */
    private var lastClickTime = 0L
    /**
     * Local file path where the APK is stored. downloadWithPermission assigns it before it calls
     * installOrDownloadApk.
     */
    private var apkPath: String? = null

    override fun createBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun initView() {
        binding?.run {
            includeToolbar.titleText.setText(R.string.nba_026)
            tvLanguage.setText(R.string.common_006)
            tvAppVersion.text = "V${CommonUtils.getVersionName(this@SettingActivity)}"
            // The logout button is shown only to a logged-in user.
            if (!AppPrefs.isLogin()) {
                tvSubmit.visibility = View.GONE
            }

            llPrivacyPolicy.setOnClickAction {
                val time = System.currentTimeMillis()
                // With CLICK_INTERVAL_MS = 3000, a tap at 10000 sends the request and a tap at
                // 12000 is ignored (2000 is not more than 3000). A tap at 13001 sends again.
                // Ignored taps leave lastClickTime unchanged, so the gap is measured from the last
                // request that was sent.
                if (time - lastClickTime > CLICK_INTERVAL_MS) {
                    // The reply arrives in onSuccess or onError, which recognize it by this exact
                    // path string.
                    OkHttpUtil.getAsync("public/help?page=serviceTerm", this@SettingActivity)
                    lastClickTime = time
                }
            }

            llCheckVersion.setOnClickAction {
                checkUpdate()
            }

            llSwitchLanguage.setOnClickAction {
                SwitchLanguageActivity.launch(this@SettingActivity)
            }

            tvClean.setOnClickAction {
                val confirmDialog = DialogFactory.createConfirmDialog(
                    getString(R.string.ss_qdqchcm),
                    getString(R.string.common_001),
                    getString(R.string.Investment_036)
                )
                confirmDialog.showDialog(fragmentManager)
                // Only the confirm button clears the cache. Any other button id falls through and
                // the cache stays untouched.
                confirmDialog.setOnItemClickListener { v ->
                    when (v.id) {
                        R.id.btn_confirmDialog -> {
                            UrlFileCache.clearCache()
                            ToastUtil.showToast(
                                this@SettingActivity, getString(R.string.account_011)
                            )
                        }
                    }
                }
            }

            tvSubmit.setOnClickAction {
                val confirmDialog = DialogFactory.createConfirmDialog(
                    resources.getString(R.string.account_009),
                    resources.getString(R.string.common_001),
                    resources.getString(R.string.Investment_036)
                )
                confirmDialog.showDialog(fragmentManager)
                confirmDialog.setOnItemClickListener { v ->
                    when (v.id) {
                        R.id.btn_confirmDialog -> {
                            // Login data is cleared and UserStateEvent(6) is posted inside the
                            // callback. Because LogoutCallback calls the same lambda on error,
                            // this also happens when the logout request fails.
                            ApiRegistry.apiService.fetchConfigString(LogoutCallback {
                                AppPrefs.getSharedInstance().clearLoginData()
                                EventBus.getDefault().post(
                                    UserStateEvent(6)
                                )
                            })
                            // The screen closes right after the request is sent, without waiting
                            // for the callback. The callback touches only prefs and the event bus,
                            // not this activity's views.
                            finish()
                        }
                    }
                }
            }

            llAboutUs.setOnClickAction {
                val intent = IntentFactory.createWebIntent(this@SettingActivity)
                intent.putExtra(
                    "title", getString(R.string.account_060))
                // Only the exact language value "zh-CN" selects the first article. Every other
                // language, and an unset one, gets the English article.
                if ("zh-CN" == AppPrefs.getLanguage()) {
                    intent.putExtra(
                        "url",
                        ApiConfig.getHttpHelper() + "hc/zh-hk/articles/115004859413-關於我們"
                    )
                } else {
                    intent.putExtra(
                        "url",
                        ApiConfig.getHttpHelper() + "hc/en-us/articles/115004859413-About-Us"
                    )
                }
                startActivity(intent)
            }

            llSwitchExchangeRate.setOnClickAction {
                ExchangeRateActivity.start(this@SettingActivity)
            }
            includeToolbar.leftButton.setOnClickAction {
                onBackPressed()
            }
            llTheme.setOnClickAction {
                startActivity(Intent(this@SettingActivity, SwitchThemeActivity::class.java))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("setting")
        // These labels are filled in onResume rather than initView so that a change made in
        // ExchangeRateActivity or SwitchThemeActivity shows up when the user comes back.
        binding.apply {
            tvExchangeRate.text = AppPrefs.getExchangeRate()
            tvTheme.setText(
                when (AppPrefs.getThemeMode()) {
                    2 -> {
                        R.string.theme_lightMode
                    }
                    3 -> {
                        R.string.theme_darkMode
                    }
                    else -> {
                        R.string.theme_deviceSettings
                    }
                }
            )
        }
        // Dark status bar icons are requested only when statusBarColor resolves to exactly opaque
        // white. Any other color, even a near-white one, gets light icons.
        StatusBarUtil.setLightStatusBar(
            this@SettingActivity,
            ContextCompat.getColor(this@SettingActivity, R.color.statusBarColor) == Color.parseColor(
                "#ffffff"
            )
        )
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("setting")
    }

    /**
     * A failed request only closes the loading dialog and shows no message. dismissLoading does
     * nothing when no loading dialog is open.
     */
    override fun onError(path: String, message: String) {
        dismissLoading()
    }

    override fun onSuccess(path: String, body: String) {
        dismissLoading()
        if (!TextUtils.isEmpty(body)) {
            // Only the service-term reply is handled, and only code 1100 opens the article body as
            // HTML. Any other code is silently ignored.
            if ("public/help?page=serviceTerm" == path) {
                val privacyPolicyEntity = gson.fromJson(body, PrivacyPolicyEntity::class.java)
                when (privacyPolicyEntity.code) {
                    1100 -> {
                        WebViewActivity.start(
                            this, privacyPolicyEntity.content.article.body,
                            privacyPolicyEntity.content.article.title, "html"
                        )
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private fun checkUpdate() {
        // When the test environment flag is set, a tap on the version row does nothing at all: no
        // loading dialog and no message.
        if (ApiUrls.useTestEnv) return
        showLoading()
        isGoogleBuild = AppUtils.isEnabled(this)
        ApiRegistry.socketService.loadVersion(CommonUtils.getVersionName(this),
            object : ApiRegistry.ResponseListener<VersionBean> {
                override fun onError(e: ResultError) {
                    dismissLoading()
                    ApiRegistry.errorHandler.showErrorMessage(e.code, e.message)
                }

                override fun onSuccess(bean: VersionBean) {
                    dismissLoading()
                    // If downloadUrl or release is empty, nothing is shown, not even the no-update
                    // toast.
                    if (!TextUtils.isEmpty(bean.downloadUrl) && !TextUtils.isEmpty(bean.release)) {
                        // updMode 1 passes must = false and updMode 2 passes must = true. In both
                        // modes the Play Store check is used only for a Google build on API 21 or
                        // higher; otherwise the in-app dialog is shown directly.
                        when (bean.updMode) {
                            1 -> {
                                if (isGoogleBuild && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    checkPlayStoreUpdate(bean, false)
                                } else {
                                    // 柔性升级
                                    showUpdateDialog(bean, false)
                                }
                            }
                            2 -> {
                                // 强制升级
                                if (isGoogleBuild && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    checkPlayStoreUpdate(bean, true)
                                } else {
                                    showUpdateDialog(bean, true)
                                }
                            }
                            // 暂不升级
                            else -> {
                                ToastUtils.showRes(R.string.nba_027)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Two listeners are attached to the same task. On failure the code falls back to the in-app
     * dialog. On success the dialog appears only when Play reports UPDATE_AVAILABLE; any other
     * availability shows nothing.
     */
    private fun checkPlayStoreUpdate(bean: VersionBean, must: Boolean) {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val task = appUpdateManager.appUpdateInfo
            .addOnFailureListener {
                Log.d("Hotbit", "更新失败信息：$it")
                showUpdateDialog(bean, must)
            }
        task.addOnSuccessListener {
            Log.d("Hotbit", "更新成功信息：$it")
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                showUpdateDialog(bean, must)
            }
        }
    }

    private fun dismissLoading() {
        loadingDialog?.run {
            dismiss()
            loadingDialog = null
        }
    }

    private fun showLoading() {
        loadingDialog = LoadingDialog.newInstance("")
        loadingDialog!!.showDialog(fragmentManager)
    }

    private fun showUpdateDialog(bean: VersionBean, must: Boolean) {
        // Example: app name "App" and release "2.1.0" give fileName "app.2.1.0.apk" and path
        // downloadUrl + "/app.2.1.0.apk". The version in the name lets a file already on disk be
        // matched to this release.
        val fileName = CommonUtils.getAppName(this).lowercase(Locale.getDefault()) +
                "." + bean.release + ".apk"
        val path = bean.downloadUrl + File.separator + fileName
        // Only "zh-CN" shows the Chinese change log; every other language shows the English one.
        val log = if ("zh-CN" == AppPrefs.getLanguage())
            bean.changeLog.zhCn else bean.changeLog.enUs
        // A Google build shows only the plain title, because the version it installs comes from
        // the store rather than from bean.release.
        val title = if (isGoogleBuild) {
            resources.getString(R.string.nba_042)
        } else {
            "V" + bean.release + " " + resources.getString(R.string.nba_042)
        }
        updateDialog = UpdateDialog.newInstance(title, log, must, bean.release)
        updateDialog!!.showDialog(fragmentManager)
        updateDialog!!.setUpdateListener(object : UpdateDialog.UpdateListener {
            override fun onCancel() {

            }

            // On a Google build, the app is sent to the store page of ApiUrls.userPath if that
            // package is installed; otherwise a toast appears. The dialog is closed only for an
            // optional update, so a forced update keeps it open.
            override fun onUpdate() {
                if (isGoogleBuild) {
                    if (AppUtils.isPackageInstalled(this@SettingActivity, ApiUrls.userPath)) {
                        AppUtils.openMarketDetails(this@SettingActivity, ApiUrls.userPath)
                    } else {
                        ToastUtils.showText(getString(R.string.toast_google_play))
                    }
                    if (!must) updateDialog?.dismiss()
                } else {
                    downloadWithPermission(fileName, path, must)
                }
            }
        })
    }

    private fun downloadWithPermission(fileName: String, path: String, must: Boolean) {
        // On API 30 and higher the APK goes into the app's own external "apk" directory, which
        // needs no storage permission. Older versions first ask for read and write storage access,
        // then save into the shared Download folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            apkPath = getExternalFilesDir("apk")!!.absolutePath + File.separator + fileName
            installOrDownloadApk(path, must)
        } else {
            val permissionsOps = arrayOf(
                "android:read_external_storage",
                "android:write_external_storage"
            )
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Both the app-op check and the runtime permission must pass. For a forced update,
            // either kind of denial closes the screen. For an optional update, the user is pointed
            // to the matching settings dialog instead.
            PermissionUtils.requestPermissions(this, permissionsOps, permissions, object :
                PermissionUtils.PermissionCallback {
                override fun onGranted() {
                    apkPath = Environment.getExternalStorageDirectory().toString() +
                            "/Download/" + fileName
                    installOrDownloadApk(path, must)
                }

                override fun onOpsDenied() {
                    if (must) {
                        finish()
                    } else {
                        PermissionUtils.showManageAppsDialog(
                            this@SettingActivity,
                            getString(R.string.permission_externalTip)
                        )
                    }
                }

                override fun onDenied() {
                    if (must) {
                        finish()
                    } else {
                        PermissionUtils.showSettingsDialog(
                            this@SettingActivity, getString(R.string.permission_externalTip)
                        )
                    }
                }
            })
        }
    }

    private fun installOrDownloadApk(path: String, must: Boolean) {
        // A valid APK already at apkPath, such as one left by an earlier download of the same
        // release, is installed directly and no new download starts.
        if (AppUtils.isValidApk(this, apkPath)) {
            AppUtils.installApk(this, apkPath)
            updateDialog!!.dismiss()
            finish()
        } else {
            // The progress callback calls the dialog directly, while both result callbacks switch
            // to the UI thread with runOnUiThread before they touch the dialog or finish the
            // activity.
            OkHttpUtil.downloadFile(path, apkPath, {
                updateDialog!!.updateProgress(it)
            }, object : OkHttpUtil.DataListener {
                override fun onSuccess(path: String, body: String) {
                    runOnUiThread {
                        updateDialog!!.dismiss()
                        AppUtils.installApk(this@SettingActivity, apkPath)
                        finish()
                    }
                }

                override fun onError(path: String, message: String) {
                    runOnUiThread {
                        updateDialog!!.dismiss()
                        ToastUtils.showRes(R.string.toast_downloadFailure)
                        // A failed download always closes the dialog. Only a forced update also
                        // closes the screen; an optional one leaves the user on the settings
                        // screen.
                        if (must) {
                            finish()
                        }
                    }
                }
            })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Passes the result to PermissionUtils so that the callback registered in
        // downloadWithPermission learns whether access was granted or denied.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * Minimum gap in milliseconds between two privacy policy requests.
         */
        const val CLICK_INTERVAL_MS = 3000L
    }
}
