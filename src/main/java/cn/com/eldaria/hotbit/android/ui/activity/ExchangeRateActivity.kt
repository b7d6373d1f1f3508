/*
 * Lets the user choose one display currency from a fixed list of nine codes, starting from the
 * code stored in AppPrefs. Taps only move a single selection flag in beans and update
 * selectedCode. Nothing is saved until back is pressed. It is saved only if selectedCode differs
 * from initialCode, and then MessageEvent(27) is posted on EventBus.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.adapter.ExchangeRateAdapter
import cn.com.eldaria.hotbit.android.bean.SimpleListBean
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.databinding.ActivityExchangeRateBinding
import cn.com.eldaria.hotbit.model.MessageEvent
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.util.AppPrefs
import org.greenrobot.eventbus.EventBus

class ExchangeRateActivity : Base2Activity<ActivityExchangeRateBinding>() {


    private lateinit var beans: MutableList<SimpleListBean>
    private lateinit var adapter: ExchangeRateAdapter
    /**
     * The stored code read in initView; onBackPressed compares against it to decide whether to
     * save.
     */
    private var initialCode = ""
    private var selectedCode = ""


    /**
     * 条目点击
     */
    private fun onItemClick(view: View?, position: Int) {
        // Tapping the row that is already selected does nothing. Example: USD at 0 is selected and
        // JPY at 4 is tapped, so row 0 is cleared and redrawn, then row 4 is set, selectedCode
        // becomes "JPY" and row 4 is redrawn.
        val bean = beans[position]
        if (!bean.isSelected) {
            for (i in beans.indices) {
                if (beans[i].isSelected) {
                    beans[i].isSelected = false
                    adapter.notifyDataChanged(i)
                    // Stops at the first selected row, since at most one row carries the flag.
                    break
                }
            }
            bean.isSelected = true
            selectedCode = bean.title
            adapter.notifyDataChanged(position)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        super.initView()
        binding.apply {
            toolbarBinding.titleText.text = ""

            toolbarBinding.backButton.setOnClickAction { onBackPressed() }

            toolbarBinding.nextText.visibility = View.GONE

            initialCode = AppPrefs.getExchangeRate()
            selectedCode = initialCode

            // If the stored code is not in this list, no row starts selected, but selectedCode
            // keeps the stored value until a tap.
            val rates = "USD,KRW,RUB,THB,JPY,EUR,TRY,IDR,TWD".split(",")
            beans = ArrayList(rates.size)
            for (i in rates) {
                beans.add(SimpleListBean(i, i == initialCode))
            }

            // Row taps are routed to onItemClick with the tapped position.
            adapter = ExchangeRateAdapter(this@ExchangeRateActivity) { view, position ->
                onItemClick(view, position)
            }


            recyclerView.layoutManager = LinearLayoutManager(this@ExchangeRateActivity)

            recyclerView.adapter = adapter

            adapter.setData(beans)  //设置数据
        }
    }

    override fun createBinding(): ActivityExchangeRateBinding {
        return ActivityExchangeRateBinding.inflate(layoutInflater)
    }


    override fun onBackPressed() {
        // Choosing EUR and then USD again when USD was stored writes nothing and posts no event.
        if (initialCode != selectedCode) {
            AppPrefs.setExchangeRate(selectedCode)
            EventBus.getDefault().post(MessageEvent(27))
        }
        // The preference is written and the event is posted before the activity finishes.
        super.onBackPressed()
    }


    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("exchangeRate")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("exchangeRate")
    }

    companion object {
        /**
         * No extras are passed, because the screen reads its state from AppPrefs.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ExchangeRateActivity::class.java))
        }
    }

}
