/*
 * Shows the list of activity banners. initData displays a loading dialog and requests the banner
 * endpoint. onSuccess parses the reply, keeps banners whose display flag is 1 and hands them to
 * the adapter built in initView, and either callback dismisses the dialog. Tapping an item reaches
 * onBannerClick, which turns the banner's href into an absolute URL and opens it through a web
 * intent. Page tracking starts in onResume and ends in onPause.
 */
package cn.com.eldaria.hotbit.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.adapter.ActivityCenterAdapter
import cn.com.eldaria.hotbit.android.bean.BannerBean
import cn.com.eldaria.hotbit.base.AdapterCallback
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.common.link.image.ApiConfig
import cn.com.eldaria.hotbit.util.IntentFactory
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.databinding.ActivityActivityCenterBinding
import cn.com.eldaria.hotbit.model.RotateImageListEntity
import cn.com.eldaria.hotbit.util2.OkHttpUtil

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * 活动中心页面
 */
class ActivityCenterActivity : Base2Activity<ActivityActivityCenterBinding>(), OkHttpUtil.DataListener, AdapterCallback {
    /**
     * Built in setupRecyclerView. doOnBannerSuccess uses it, so initView must have run before a
     * response arrives.
     */
    private lateinit var adapter: ActivityCenterAdapter
    private lateinit var loadingDialog: LoadingDialog
    private val gson: Gson = GsonBuilder().create()
    /**
     * Banners shown in the list, looked up by the position held in each item view's tag.
     */
    private val banners = mutableListOf<BannerBean>()

    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, ActivityCenterActivity::class.java)
            activity.startActivity(intent)
        }

        // This lives in the companion, so the page is passed in. view.tag must be an Int index
        // into banners, and banners with an empty href are ignored. http and https links pass
        // through unchanged. Otherwise one leading slash is dropped, the rest is trimmed and then
        // appended to the site base, so "/event/7" becomes base + "event/7".
        private fun onBannerClick(activity: ActivityCenterActivity, view: View) {
            val position = view.tag as Int
            val banner = activity.banners[position]
            if (banner.getHref().isNullOrEmpty()) return
            IntentFactory.createWebIntent(activity).run {
                putExtra("title", banner.getTitle1())
                if (banner.getHref().startsWith("http://") || banner.getHref().startsWith("https://")) {
                    putExtra("url", banner.getHref())
                } else {
                    // 相对路径拼接站点地址
                    val url2 = if (banner.getHref().startsWith("/")) {
                        banner.getHref().replaceFirst("/", "").trim()
                    } else {
                        banner.getHref().trim()
                    }
                    putExtra("url", ApiConfig.getWebsiteHotbit() + url2)
                }
            }.also { activity.startActivity(it) }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ActivityCenterAdapter(this, this) {
            onBannerClick(this, it)
        }
        adapter.setEmptyView(R.layout.empty_tips)
        adapter.setEmptyText(R.id.tv_emptyTips, resources.getString(R.string.common_009))
        binding.recyclerView.adapter = adapter
    }

    override fun onSuccess(url: String, result: String?) {
        loadingDialog.dismiss()
        if (result.isNullOrEmpty()) return
        // Replies are routed by the exact request path, so this string must match the one in
        // initData. Only code 1100 updates the list; other codes leave it as it is.
        when (url) {
            "public/banners?terminal=1&type=5&state=1" -> {
                val loginEntity = gson.fromJson(result, RotateImageListEntity::class.java)
                if (loginEntity.getCode() == 1100) {
                    doOnBannerSuccess(loginEntity)
                }
            }
        }
    }

    private fun doOnBannerSuccess(entity: RotateImageListEntity) {
        val content = entity.getContent()
        // Banners with display flag 1 are appended to the existing list. A null or empty content
        // clears it, so the adapter then receives an empty list.
        if (!content.isNullOrEmpty() && content.size > 0) {
            for (bean in content) {
                if (bean.getDisplay() == 1) {
                    banners.add(bean)
                }
            }
        } else {
            banners.clear()
        }
        adapter.setData(banners)
    }

    override fun onError(url: String?, error: String?) {
        loadingDialog.dismiss()

    }

    override fun initView() {
        super.initView()
        binding.layoutToolbar.titleText.text = getString(R.string.account_002)
        binding.layoutToolbar.backButton.setOnClickAction { onBackPressed() }
        setupRecyclerView()
    }

    override fun initData() {
        super.initData()
        // The dialog is created before the request is sent, so either callback can dismiss it.
        loadingDialog = LoadingDialog.newInstance(resources.getString(R.string.cba_007))
        loadingDialog.showDialog(fragmentManager)
        OkHttpUtil.getAsync("public/banners?terminal=1&type=5&state=1", this)
    }

    override fun isDefaultEnabled(): Boolean {
        return false
    }

    override fun onFooterClick() {

    }

    override fun createBinding(): ActivityActivityCenterBinding {
        return ActivityActivityCenterBinding.inflate(layoutInflater)
    }

    /**
     * Paired with onPause under the same page name, so each visible stretch is tracked once.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("activityCenter")
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("activityCenter")
    }
}
