/*
 * Lets the user choose the app language from a fixed list, then saves it and refreshes state that
 * depends on it. initData builds the items and marks the current language, initView shows them
 * through the adapter, and a tap sends the chosen tag to applyLanguage. initData calls the
 * lateinit adapter, so initView must run first.
 */
package cn.com.eldaria.hotbit.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.adapter.SettingItemAdapter
import cn.com.eldaria.hotbit.android.bean.event.AppEvent
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.databinding.ActivitySwitchLanguageBinding
import cn.com.eldaria.hotbit.model.SettingItem
import cn.jpush.android.api.JPushInterface
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import java.util.TreeSet

@SuppressLint("NotifyDataSetChanged")
class SwitchLanguageActivity : Base2Activity<ActivitySwitchLanguageBinding>() {

    /**
     * Both overrides do nothing, so calls to them on this screen have no effect.
     */
    override fun recreateLater() = Unit
    override fun setLocale(locale: Locale) = Unit

    override fun createBinding(): ActivitySwitchLanguageBinding {
        return ActivitySwitchLanguageBinding.inflate(layoutInflater)
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, SwitchLanguageActivity::class.java))
        }
    }

    /**
     * Set in initData to the item whose tag matches the stored language, or to the first item.
     */
    private var selectedItem: SettingItem? = null
    private var position = 0

    private fun applyLanguage(language: String) {
        AppPrefs.getInstance().putString2("language", language)
        // Reads the tag back from prefs and strips hyphens, so "en-US" becomes "enUS", which
        // becomes the only push tag.
        val tag = AppPrefs.getLanguage().replace("-", "")
        val tags = TreeSet<String>()
        tags.add(tag)
        JPushInterface.setTags(this, 65537, tags)
        // 重置横幅本地版本号
        AppPrefs.getVersionPrefs().edit().putLong("bannerLocalVersion", -1).apply()
        ApiRegistry.socketService.loadSysConfig(1, null)
        finish()
        EventBus.getDefault().post(AppEvent(1))
    }

    private lateinit var adapter: SettingItemAdapter
    override fun initView() {
        super.initView()
        binding.layoutToolbar.titleText.text = ""
        binding.layoutToolbar.backButton.setOnClickAction { onBackPressed() }
        binding.layoutToolbar.nextText.visibility = View.GONE
        adapter = SettingItemAdapter(this)
        // Looks up the item by its index in items, which the adapter was given in the same order.
        adapter.setOnItemClickListener { view, position ->
            val model = items[position]
            val language = model.id
            // Tapping the language that is already selected only closes the screen.
            if (model.selected) {
                finish()
                return@setOnItemClickListener
            }
            applyLanguage(language)
        }
        adapter.setData(items)
        binding.rvSwitchLanguage.layoutManager = LinearLayoutManager(this)
        binding.rvSwitchLanguage.adapter = adapter
    }

    private val items: MutableList<SettingItem> = mutableListOf()
    override fun initData() {
        super.initData()
        // 获取支持语言
        val names = listOf(
            "English",
            "P\u0443\u0441\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u043a",
            "T\u00fcrk\u00e7e",
            "\u10ef\u10dd\u10e0\u10ef\u10d8\u10d0\u10dc\u10d8",
            "Indonesian"
        )
        // Matched to names by index, so both lists must keep the same length and order.
        val languages = listOf("en-US", "ru-RU", "tr-TR", "ka-GE", "in-ID")
        val language = AppPrefs.getLanguage()
        for (i in names.indices) {
            val item = SettingItem(names[i], languages[i])
            // Exact string match, so a stored tag that is not in this list leaves every item
            // unselected at this point.
            val check = item.id == language
            if (check) selectedItem = item
            item.selected = check
            items.add(item)
        }

        // Falls back to English when nothing matched, so exactly one item is always marked.
        if (selectedItem == null) {
            items[0].selected = true
            selectedItem = items[0]
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Paired with onPageStart in onResume to time each visit to this page.
     */
    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("changeLanguage")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("changeLanguage")
    }


}
