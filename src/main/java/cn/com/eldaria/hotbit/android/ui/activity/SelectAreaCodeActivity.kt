/*
 * Shows a searchable list of strings and returns the one the user taps. The list is country area
 * codes from an asset JSON, transfer symbols fetched through FinancialProductManager, or ETF coins
 * from the local database, chosen by the int extra that launch passes. initData fills areaCodes
 * and hands it to the adapter. Each keystroke in the search box builds a filtered copy for the
 * adapter and leaves areaCodes untouched. A tap reads the adapter's current list, returns the
 * entry under AREA_CODE_KEY with RESULT_OK and finishes, while onResume and onPause report page
 * start and end under a name chosen by the same page type.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.adapter.AreaCodeAdapter
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.CountryBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivitySelectAreaCodeBinding
import cn.com.eldaria.hotbit.db.DbHelper
import cn.com.eldaria.hotbit.util.FileIo
import cn.com.eldaria.hotbit.util2.CommonUtils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Locale

class SelectAreaCodeActivity : Base2Activity<ActivitySelectAreaCodeBinding>() {

    private var adapter: AreaCodeAdapter? = null
    /**
     * Overwritten from the intent in initData; it also picks the analytics page name, and
     * TYPE_COUNTRY_NO_CHINA falls into the else branches there.
     */
    private var pageType = TYPE_COUNTRY
    var savedState = 0
    /**
     * Full unfiltered list, used as the source for every search and restored when the search text
     * is cleared.
     */
    private var areaCodes: MutableList<String> = ArrayList()

    override fun initView() {
        super.initView()

        // 搜索事件
        binding.toolbarSearchBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text changes made while the box is unfocused are ignored and leave the list as
                // it was.
                if (!binding.toolbarSearchBox.hasFocus()) {
                    return
                }
                // Null or empty text becomes "", which makes filterAreaCodes show the whole list
                // again.
                filterAreaCodes(if (s.isNullOrEmpty()) "" else s.toString().uppercase(Locale.getDefault()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Filtering already happens on each keystroke, so the search key only hides the keyboard
        // and consumes the action; other actions return false and keep their default handling.
        binding.toolbarSearchBox.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtils.hideKeyboard(v)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // 区号选择
        adapter = AreaCodeAdapter(this)
        adapter!!.setOnItemClickListener { view, position ->
            onAreaCodeClicked(position)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // 取消
        binding.tvCancel.setOnClickAction {
            CommonUtils.hideKeyboard(binding.toolbarSearchBox)
            finish()
        }
    }

    private fun onAreaCodeClicked(position: Int) {
        // The position refers to the adapter's current, possibly filtered data, so it is checked
        // against that list's size before use.
        if (adapter?.data != null && adapter?.data!!.size > position) {
            CommonUtils.hideKeyboard(binding.toolbarSearchBox)
            val intent = Intent()
            intent.putExtra(AREA_CODE_KEY, adapter?.data!![position])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
        pageType = intent.getIntExtra(TYPE_KEY, TYPE_COUNTRY)
        when (pageType) {
            TYPE_TRANSFER_COIN -> {
                // Asynchronous: the list stays empty until onSuccess runs, and an error leaves it
                // empty. Null entries become "" so areaCodes holds only non-null strings.
                FinancialProductManager.getTransferSymbols(object :
                    ApiRegistry.ResponseListener<List<String?>?> {
                    override fun onSuccess(data: List<String?>?) {
                        if (data != null) {
                            areaCodes = mutableListOf()
                            for (datum in data) {
                                areaCodes.add(datum ?: "")
                            }
                            adapter?.setData(areaCodes)
                        }
                    }

                    override fun onError(error: ResultError) {}
                })
            }
            TYPE_ETF_SEARCH -> {
                areaCodes = DbHelper.getDBInstance().obtainETFCoins2()
                adapter?.setData(areaCodes)
            }
            else -> {
                // Only the enUS list from the parsed asset is used, whatever the device locale.
                val data = FileIo.readAssetFile("country.json")
                areaCodes = Gson().fromJson(data, CountryBean::class.java).enUS
                if (pageType == TYPE_COUNTRY_NO_CHINA) {
                    // Each remove matches the exact string and drops its first occurrence. A
                    // string that is absent is simply skipped.
                    areaCodes.remove("中国 +86")
                    areaCodes.remove("中國 +86")
                    areaCodes.remove("China +86")
                }
                adapter?.setData(areaCodes)
            }
        }
    }

    private fun filterAreaCodes(text: String) {
        if (text.isEmpty()) {
            adapter?.setData(areaCodes)
            return
        }

        val newAreaCodes: MutableList<String> = ArrayList()
        for (areaCode in areaCodes) {
            // Both sides are uppercased, so the match ignores case; for example, typing "us"
            // becomes "US", which matches "Australia +61" through "AUSTRALIA +61".
            if (areaCode.uppercase(Locale.getDefault()).contains(text.uppercase(Locale.getDefault()))) {
                newAreaCodes.add(areaCode)
            }
        }
        adapter?.setData(newAreaCodes)
    }

    override fun createBinding(): ActivitySelectAreaCodeBinding {
        return ActivitySelectAreaCodeBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        when (pageType) {
            TYPE_ETF_SEARCH -> {
                AnalyticsTracker.onPageEnd("etfSearchPair")
            }
            TYPE_TRANSFER_COIN -> {
                AnalyticsTracker.onPageEnd("financialTransferCoin")
            }
            else -> {
                AnalyticsTracker.onPageEnd("selectAreaCode")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        when (pageType) {
            TYPE_ETF_SEARCH -> {
                AnalyticsTracker.onPageStart("etfSearchPair")
            }
            TYPE_TRANSFER_COIN -> {
                AnalyticsTracker.onPageStart("financialTransferCoin")
            }
            else -> {
                AnalyticsTracker.onPageStart("selectAreaCode")
            }
        }
    }

    companion object {
        const val TYPE_KEY = "type"
        const val AREA_CODE_KEY = "areaCode"
        const val TYPE_TRANSFER_COIN = 2
        const val TYPE_COUNTRY = 0
        const val TYPE_COUNTRY_NO_CHINA = 4
        const val TYPE_ETF_SEARCH = 5 // ETF 产品交易对搜索

        /**
         * The caller's launcher callback receives the result and reads the chosen string from
         * AREA_CODE_KEY. Without a type, the full country list is shown.
         */
        fun launch(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            type: Int = TYPE_COUNTRY
        ) {
            launcher.launch(
                Intent(
                    activity,
                    SelectAreaCodeActivity::class.java
                ).putExtra(TYPE_KEY, type)
            )
        }

    }
}
