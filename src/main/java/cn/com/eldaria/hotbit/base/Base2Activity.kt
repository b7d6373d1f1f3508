/*
 * Abstract activity base that owns a ViewBinding, stays subscribed to the default EventBus from
 * onCreate to onDestroy, and reacts to language, refresh and logout events. onCreate calls
 * onPreCreate before the framework's onCreate, then registers, applies the saved locale, inflates
 * and sets the binding, styles the status bar, and finally runs init, initView and initData in
 * that order.
 */
package cn.com.eldaria.hotbit.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.event.AppEvent
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.util.LocaleHelper
import cn.com.eldaria.hotbit.util2.StatusBarUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * Activity基类：持有ViewBinding，Activity有自己独立的生命周期
 *
 */
abstract class Base2Activity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Because this is lateinit, reading it in onPreCreate, before createBinding has run, throws.
     */
    protected lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        // EventBus throws when an already registered subscriber is registered again, so
        // registration is checked first.
        if(!EventBus.getDefault().isRegistered(this))EventBus.getDefault().register(this)

        // The locale is set before inflation so that the layout resolves its strings in the chosen
        // language.
        setLocale(LocaleHelper.getLocale())
        binding = createBinding()
        setContentView(binding.root)

        // Dark status bar icons are requested only when statusBarColor resolves to pure white.
        StatusBarUtil.setLightStatusBar(this,
            ContextCompat.getColor(this, R.color.statusBarColor) == Color.parseColor("#ffffff"))

        init()
        initView()
        initData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 创建 ViewBinding
     */
    protected abstract fun createBinding(): T

    /**
     * 执行在 onCreate 前面
     */
    protected open fun onPreCreate(savedInstanceState: Bundle?) {}

    /**
     * 默认的 init
     * @deprecated 后期不再使用，和Kotlin中默认init一致
     */
    @Deprecated("后期不再使用，和Kotlin中默认init一致")
    protected open fun init() {}

    /**
     * 初始化视图
     */
    protected open fun initView() {}

    /**
     * 初始化数据
     */
    protected open fun initData() {}

    protected open fun isDefaultEnabled(): Boolean {
        return true
    }

    /**
     * set Activity Language
     *
     * @param locale
     */
    open fun setLocale(locale: Locale) {
        val resources = resources
        val configuration = resources.configuration
        val dm = resources.displayMetrics
        configuration.locale = locale
        // On N and later the locale list is also set, both process-wide and on this configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            applicationContext.createConfigurationContext(configuration)
        }

        Locale.setDefault(locale)
        resources.updateConfiguration(configuration, dm)
    }

    /**
     * 重建Activity
     */
    open fun recreateLater() {
        val handler = Handler(Looper.getMainLooper())
        // Posting defers recreate until the current event callback has returned.
        handler.postDelayed({ recreate() }, 1)
    }

    @Deprecated("2021/11/3后废弃", replaceWith = ReplaceWith("setOnClickListener { onClickListener() }"))
    fun setOnClick(view: View, function: () -> Unit) {
        view.setOnClickListener { function() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onAppEvent(event: AppEvent) {
        // Type 1 reapplies the saved locale and then recreates, type 2 only recreates, and any
        // other type is ignored.
        when(event.type){
            1 -> {
                setLocale(LocaleHelper.getLocale())
                recreateLater()
            }

            2 -> {
                recreateLater()
            }
        }
    }

    open fun shouldFinishOnLogout(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUserLoginOut(event: UserStateEvent){
        // Logout type 6 closes the activity unless a subclass overrides shouldFinishOnLogout to
        // return false.
        if(event.type == 6 && shouldFinishOnLogout()){
            finish()
        }
    }
}
