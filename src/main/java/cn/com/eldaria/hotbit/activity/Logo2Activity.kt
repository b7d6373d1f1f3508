package cn.com.eldaria.hotbit.activity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import cn.com.eldaria.hotbit.MainActivity
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.event.Maintenance2Event
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.custom.TipDialog
import cn.com.eldaria.hotbit.databinding.ActivityLogoBinding
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.core.link.image.DomainState
import cn.com.eldaria.hotbit.common.link.image.ApiConfig
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.util.IntentFactory
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.core.util.RootUtil
import cn.com.eldaria.hotbit.util2.LogUtils
import cn.com.eldaria.hotbit.websocket.SocketManager
import cn.com.eldaria.hotbit.websocket2.WebSocketManager

import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Logo2Activity : Base2Activity<ActivityLogoBinding>() {
    private val disposables = CompositeDisposable()
    
    private var countdown = 0
    private lateinit var handler: Handler
    private var broadcastUrl: String? = null
    private var broadcastTitle: String? = null
    private var maintenanceUrl: String? = null // 保存维护时的点击链接
    private var isRelaunch: Boolean = false
    private var hasNavigated: Boolean = false // 防止重复跳转
    private var loadingDialog: NewLoadingDialog? = null
    private lateinit var splashScreen: androidx.core.splashscreen.SplashScreen
    
    override fun onPreCreate(savedInstanceState: Bundle?) {
        splashScreen = installSplashScreen()
    }

    override fun createBinding(): ActivityLogoBinding {
        // Launched from the launcher into a task that already has activities: this copy closes at
        // once, and init and initData return early on isRelaunch so nothing below runs for it.
        if (!isTaskRoot && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            isRelaunch = true
            finish()
        }

        // Reset language from zh-CN to en-US
        if ("zh-CN" == AppPrefs.getLanguage()) {
            AppPrefs.getInstance().putString2("language", "en-US")
            AppPrefs.getVersionPrefs().edit().putLong("bannerLocalVersion", 0).apply()
        }

        return ActivityLogoBinding.inflate(layoutInflater)
    }

    override fun init() {
        if (isRelaunch) return

        checkRootAndFinish()

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        binding?.let { b ->
            // 设置维护内容可滚动
            b.maintenanceContentText.movementMethod = ScrollingMovementMethod.getInstance()

            setOnClick(b.skipText) {
                navigateToMain(fromSkip = true, isJumpBrowser = false)
            }
            
            val year = Calendar.getInstance().get(Calendar.YEAR)
            //copyright 项目
            b.timeText.text = "\uFE0F2017-$year exchange.example"
            b.timeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_copyright_24, 0, 0, 0)
            
            // Banner 图加载前不可点击
            b.logoImage.isEnabled = false
            setOnClick(b.logoImage) {
                // The logo only responds once loadBanner has enabled it, and only when a broadcast
                // link was cached.
                if (broadcastUrl.isNullOrEmpty()) return@setOnClick

                if (broadcastUrl!!.contains("isJumpBrowser=true")) {
                    navigateToMain(fromSkip = false, isJumpBrowser = true)
                } else if (broadcastUrl!!.contains("voteActivityApp")) {
                    val index = broadcastUrl!!.indexOf("?")
                    if (index != -1 && index < broadcastUrl!!.length - 1) {
                        val splits = broadcastUrl!!.substring(index + 1).split("&").toTypedArray()

                        for (split in splits) {
                            if (split.contains("voteActivityApp=")) {
                                // hasNavigated is set before the id check. After that,
                                // navigateToMain does nothing, even if the id turns out empty and
                                // no activity is started.
                                hasNavigated = true // VoteActivity 也需要防止重复跳转
                                // For example, a query part voteActivityApp="42" gives the id 42,
                                // because the key is removed and all double quotes are stripped.
                                val id = split.replace("voteActivityApp=", "").replace("\"".toRegex(), "")
                                if (id.isNotEmpty()) {
                                    startActivity(Intent(this@Logo2Activity, cn.com.eldaria.hotbit.android.ui.activity.VoteActivityActivity::class.java).putExtra("id", id).putExtra("from", "logo"))
                                    finish()
                                }
                                break
                            }
                        }
                    }
                } else if (broadcastUrl!!.contains("shuangdanActivity=")) {
                    val index = broadcastUrl!!.indexOf("?")
                    if (index != -1 && index < broadcastUrl!!.length - 1) {
                        val splits = broadcastUrl!!.substring(index + 1).split("&").toTypedArray()

                        for (split in splits) {
                            if (split.contains("shuangdanActivity=")) {
                                hasNavigated = true // Shuangdan 也需要防止重复跳转
                                val id = split.replace("shuangdanActivity=", "").replace("\"".toRegex(), "")
                                if (id.isNotEmpty()) {
                                    // Example: shuangdanActivity=1,2 is passed on as the list
                                    // ["1", "2"] under the activityID extra.
                                    startActivity(Intent(this@Logo2Activity, cn.com.eldaria.hotbit.android.ui.shuangdan.ShuangdanActivity::class.java).putExtra("activityID", ArrayList(listOf(*id.split(",").toTypedArray()))).putExtra("from", "logo"))
                                    finish()
                                }
                                break
                            }
                        }
                    }
                } else {
                    hasNavigated = true // WebView 也需要防止重复跳转
                    cn.com.eldaria.hotbit.android.webview.WebViewActivity.start2(this, broadcastUrl ?: "", broadcastTitle ?: "", "logo")
                    finish()
                }
            }
            
            // 点击维护标题跳转
            setOnClick(b.titleText) {
                // Only links starting with http are opened. If no app can handle the link, the
                // exception is logged and the screen stays as it is.
                if (!maintenanceUrl.isNullOrEmpty() && maintenanceUrl!!.startsWith("http")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(maintenanceUrl)))
                    } catch (e: Exception) {
                        LogUtils.log("配置的错误：${e.message}")
                    }
                }
            }
        }
        
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * 显示旋转 loading
     */
    private fun showLoading() {
        // A new dialog is created whenever the current one is missing or not visible, so repeated
        // retries do not stack visible spinners.
        if (loadingDialog == null || loadingDialog?.isViewVisible() != true) {
            loadingDialog = NewLoadingDialog.newInstance()
            loadingDialog?.showDialog(supportFragmentManager)
        }
    }

    /**
     * 关闭 loading
     */
    private fun dismissLoading() {
        if (loadingDialog != null && loadingDialog?.isViewVisible() == true) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onBackPressed() {
        // 仅维护模式下允许返回
        if (binding!!.maintenanceLayout.visibility == View.VISIBLE) {
            super.onBackPressed()
        }
    }

    override fun initData() {
        if (isRelaunch) return
        if (DomainState.resolved) {
            checkVersionAndLoadBanner()
        } else {
            fetchDomainStatus()
        }
    }

    /**
     * 请求域名状态
     */
    private fun fetchDomainStatus() {
        // Result codes for the subscriber: 1 means the domain resolved or the network is up, 2
        // means no config and no network, 3 means the current IP is in maintenance.
        disposables.add(
            Observable.create<Int> { emitter ->
                val config = MarketUtils.fetchDynamicConfig(false)

                if (config == null) {
                    if (IntentFactory.isNetworkConnected(this@Logo2Activity)) {
                        emitter.onNext(1)
                    } else {
                        emitter.onNext(2)
                    }
                    Log.e("splash_ip", "域名获取失败")
                    return@create
                }

                val currentIp = config.currentIp
                if (currentIp?.isIs_maintenance == true) {
                    // The maintenance note for the current language is used first, then the en-US
                    // note. If neither exists, the maintenance layout still appears, but its title
                    // and text are not filled in.
                    var message = config.maintenance_note[AppPrefs.getLanguage()]
                    if (message == null) {
                        message = config.maintenance_note["en-US"]
                    }
                    if (message != null) {
                        showMaintenance(message.title, message.msg, message.url)
                    }
                    emitter.onNext(3)
                    return@create
                }
                Log.e("splash_ip", "域名设置成功")
                DomainState.resolved = true
                emitter.onNext(1)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { result ->
                    dismissLoading()
                    // 1: 继续  2: 弹窗重试  3: 维护中
                    when (result) {
                        1 -> {
                            WebSocketManager.getInstance().connect()
                            SocketManager.getInstance().changeUrl(ApiConfig.getWsEtfSocket())
                            checkVersionAndLoadBanner()
                        }
                        2 -> {
                            val dialog = TipDialog.newInstance(
                                getString(R.string.HOTBIT),
                                getString(R.string.common_015),
                                "",
                                getString(R.string.Investment_036)
                            )
                            dialog.setCancelable(false)
                            dialog.setOnConfirmListener {
                                showLoading()
                                // Retrying re-runs the whole fetch, and the dialog comes back each
                                // time the network is still down. Its result handler dismisses the
                                // loading spinner.
                                fetchDomainStatus()
                            }
                            dialog.showDialog(fragmentManager)
                        }
                        3 -> {
                            binding!!.let { b ->
                                if (b.maintenanceLayout.visibility != View.VISIBLE) {
                                    b.maintenanceLayout.visibility = View.VISIBLE
                                    b.logoImage.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
        )
    }
    
    private fun checkVersionAndLoadBanner() {
        ApiRegistry.apiService.loadAppInfo(null)
        
        val prefs = AppPrefs.getVersionPrefs()
        var needWait = false
        
        if (prefs.getLong("VersionSysConfig", -1) == -1L) {
            ApiRegistry.socketService.loadSysConfigLegacy(false, null)
            needWait = true
        }
        if (prefs.getLong("versionPublicInfo", -1) == -1L) {
            ApiRegistry.socketService.fetchPublicInfo(false, null)
            needWait = true
        }
        
        val imageUrl = prefs.getString("broadcastImageUrl", "")
        
        // With no cached banner image, no countdown is shown and MainActivity opens directly.
        if (imageUrl.isNullOrEmpty()) {
            navigateToMain(fromSkip = false, isJumpBrowser = false)
        } else {
            broadcastTitle = prefs.getString("broadcastTitle", "")
            broadcastUrl = prefs.getString("broadcastUrl", "")

            // When the system config or public info has never been cached, the fetch has only just
            // been started. The banner is then shown after a fixed 2000 ms instead of right away.
            if (needWait) {
                handler.postDelayed({ loadBanner(imageUrl) }, 2000)
            } else {
                loadBanner(imageUrl)
            }
        }
    }

    private fun loadBanner(url: String?) {
        if (url.isNullOrEmpty()) {
            navigateToMain(fromSkip = false, isJumpBrowser = false)
            return
        }
        
        binding!!.let { b ->
            b.logoImage.isEnabled = true
            
            com.bumptech.glide.Glide.with(this)
                .load(ApiConfig.resolveImageUrl(url!!))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(b.logoImage)
            
            startCountdown()
        }
    }

    /**
     * 显示维护信息
     */
    private fun showMaintenance(title: String?, content: String?, url: String?) {
        val b = binding
        maintenanceUrl = url

        // This is called from the config fetch's emitter block as well as the main thread, so the
        // views are updated on the UI thread.
        runOnUiThread {
            b!!.titleText.text = if (title.isNullOrEmpty()) getString(R.string.common_019) else title
            // The title is styled as a link under the same http-prefix rule the click handler
            // uses.
            b.titleText.setLinkStyle(!url.isNullOrEmpty() && url!!.startsWith("http"))
            b.maintenanceContentText.text = content ?: ""
        }
    }

    private fun startCountdown() {
        countdown = 3
        
        // Without a binding there is no skip label to show, so this goes straight on to
        // MainActivity.
        if (binding == null) {
            navigateToMain(fromSkip = false, isJumpBrowser = false)
            return
        }

        binding!!.skipText.visibility = View.VISIBLE
        
        handler.post(object : Runnable {
            override fun run() {
                // The countdown is set to 3, so the label shows 3, 2, 1, 0, one second apart. The
                // next run sees -1 and navigates, about four seconds after the start. onDestroy
                // sets the value to -1, so a pending run navigates nothing further and stops.
                if (countdown < 0) {
                    navigateToMain(fromSkip = false, isJumpBrowser = false)
                    return
                }
                
                if (binding != null) {
                    binding!!.skipText.text = "$countdown s ${getString(R.string.common_013)}"
                    
                    if (countdown >= 0 && binding != null) {
                        handler.postDelayed(this, 1000)
                    } else {
                        navigateToMain(fromSkip = false, isJumpBrowser = false)
                    }
                    
                    // The decrement comes after postDelayed, so the posted run sees the lowered
                    // value. When binding is null nothing is reposted, and the loop ends without
                    // navigating.
                    countdown--
                }
            }
        })
    }

    private fun navigateToMain(fromSkip: Boolean, isJumpBrowser: Boolean) {
        // Single gate for every exit to MainActivity: the skip button, the countdown, an empty
        // banner and a null binding can all arrive here, and only the first call starts
        // MainActivity. Nothing is started while MarketUtils.overcomeRefreshing is true.
        if (hasNavigated || MarketUtils.overcomeRefreshing) return
        hasNavigated = true
        
        LogUtils.log("nextPage")
        if (isJumpBrowser) {
            // MainActivity is placed under the browser intent, so going back from the browser
            // returns to MainActivity rather than to this finished screen.
            startActivities(arrayOf(
                Intent(this@Logo2Activity, MainActivity::class.java),
                Intent(Intent.ACTION_VIEW, Uri.parse(broadcastUrl))
            ))
        } else {
            startActivity(Intent(this@Logo2Activity, MainActivity::class.java))
        }
        finish()
    }

    private fun checkRootAndFinish() {
        if (RootUtil.isRooted()) {
            ToastUtils.showText(getString(R.string.root_tip))
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaintenanceEvent(event: Maintenance2Event) {
        // Logo 页只处理 type=0
        if (event.type == 0) {
            if (event.isMaintenance) {
                // 进入维护模式
                binding!!.let { b ->
                    if (b.maintenanceLayout.visibility != View.VISIBLE) {
                        b.maintenanceLayout.visibility = View.VISIBLE
                        b.logoImage.visibility = View.GONE
                    }
                }
                showMaintenance(event.title, event.content, "")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("splash")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("splash")
    }

    override fun onDestroy() {
        // Any countdown run still queued stops instead of navigating from a destroyed activity,
        // and all pending subscriptions are disposed.
        countdown = -1
        disposables.dispose() // 清理所有 RxJava 订阅,防止内存泄漏
        super.onDestroy()
    }
}
