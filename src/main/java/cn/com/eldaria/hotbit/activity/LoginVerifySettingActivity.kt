/*
 * Shows a selectable list of login verification intervals and stores the one chosen. initView
 * builds the list adapter with a footer and wires up item clicks. initData then fills the shared
 * items list from the interval constants, marks the entry that matches the stored preference and
 * refreshes the adapter. Tapping the entry already selected just closes the screen; tapping any
 * other saves its interval string, sets RESULT_OK and closes.
 */
package cn.com.eldaria.hotbit.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.adapter.SettingItemAdapter
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.databinding.ActivityLoginVerifySettingBinding
import cn.com.eldaria.hotbit.databinding.ViewLoginVerifySettingFooterBinding
import cn.com.eldaria.hotbit.model.SettingItem
import cn.com.eldaria.hotbit.util.AppPrefs

@SuppressLint("NotifyDataSetChanged")
class LoginVerifySettingActivity : Base2Activity<ActivityLoginVerifySettingBinding>() {

    /**
     * Assigned in initView; initData calls notifyDataSetChanged on it, so initView must run first
     * or the lateinit access throws.
     */
    private lateinit var adapter: SettingItemAdapter
    private val items = mutableListOf<SettingItem>()
    /**
     * Holds the entry whose id matches the stored preference, or the first entry after the
     * fallback in initData; it is null only before initData runs.
     */
    private var selectedItem: SettingItem? = null

    override fun initView() {
        super.initView()

        binding.run {
            val toolbar = this.toolbar
            toolbar.titleText.setText("")
            setOnClick(toolbar.backButton) { onBackPressed() }
            toolbar.nextText.visibility = View.GONE

            val adapter = SettingItemAdapter(this@LoginVerifySettingActivity)
            this@LoginVerifySettingActivity.adapter = adapter
            adapter.setOnItemClickListener { view, position -> onItemClick(view, position) }
            adapter.setData(items)
            adapter.addFooterView(ViewLoginVerifySettingFooterBinding.inflate(LayoutInflater.from(this@LoginVerifySettingActivity)).root)
            settingList.layoutManager = LinearLayoutManager(this@LoginVerifySettingActivity)
            settingList.adapter = adapter
        }
    }

    override fun initData() {
        super.initData()

        // The order of this list is the display order and also decides the fallback:
        // INTERVAL_NEVER comes first, so a stored value that matches nothing selects it.
        val intervalList = listOf(
            INTERVAL_NEVER,
            INTERVAL_ALWAYS,
            INTERVAL_ONE_MINUTE,
            INTERVAL_FIVE_MINUTES,
            INTERVAL_FIFTEEN_MINUTES,
            INTERVAL_THIRTY_MINUTES
        )
        val verificationTime = AppPrefs.getLoginVerifyTime()

        for (i in intervalList.indices) {
            val name = getString(getLabelResId(intervalList[i]))
            val item = SettingItem(name, intervalList[i])
            if (item.id == verificationTime) {
                this.selectedItem = item
            }
            // The match is a plain string comparison, so a stored "60000" selects
            // INTERVAL_ONE_MINUTE, while "60000.0" matches no entry.
            item.selected = item.id == verificationTime
            items.add(item)
        }
        // Fall back to the first entry when the stored value matches none
        if (selectedItem == null) {
            items[0].selected = true
            this.selectedItem = items[0]
        }
        adapter.notifyDataSetChanged()
    }

    override fun createBinding(): ActivityLoginVerifySettingBinding = ActivityLoginVerifySettingBinding.inflate(layoutInflater)

    private fun onItemClick(view: View?, index: Int) {
        val item = items[index]
        // Reselecting the current entry closes the screen without writing the preference or
        // setting a result.
        if (item.selected) {
            finish()
            return
        }
        saveIntervalAndFinish(item.id)
    }

    private fun saveIntervalAndFinish(interval: String) {
        AppPrefs.setLoginVerifyTime(interval)
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        // Login verification intervals, in milliseconds
        const val INTERVAL_ALWAYS = "0"
        const val INTERVAL_ONE_MINUTE = "60000"
        const val INTERVAL_FIVE_MINUTES = "300000"
        const val INTERVAL_FIFTEEN_MINUTES = "900000"
        const val INTERVAL_THIRTY_MINUTES = "1800000"
        const val INTERVAL_NEVER = "2147483647"

        /**
         * Turns an interval string into its label resource; any unknown value gets the same label
         * as INTERVAL_NEVER.
         */
        fun getLabelResId(interval: String): Int =
            when (interval) {
                INTERVAL_ONE_MINUTE -> R.string.login_verification_one
                INTERVAL_FIVE_MINUTES -> R.string.login_verification_five
                INTERVAL_FIFTEEN_MINUTES -> R.string.login_verification_fifteen
                INTERVAL_THIRTY_MINUTES -> R.string.login_verification_thiety
                INTERVAL_ALWAYS -> R.string.login_verification_all
                INTERVAL_NEVER -> R.string.login_verification_none
                else -> R.string.login_verification_none
            }

        /**
         * Opens the screen with a plain startActivity call and no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LoginVerifySettingActivity::class.java))
        }
    }

}
