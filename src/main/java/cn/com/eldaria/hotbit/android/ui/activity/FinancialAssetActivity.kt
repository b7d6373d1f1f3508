/*
 * Shows a financial asset screen with four record pages under tabs, plus a summary of asset
 * valuation, total interest and last interest. initData opens a loading dialog and requests
 * balance records. Each record's amount and interest are converted with a cached USD price and
 * summed, then loadSummary decides whether to fetch asset data, fetch the records again, or write
 * the formatted totals. The loading dialog, the isRequesting flag and the three totals are shared
 * by these callbacks, and an event-bus subscription can run the summary again later.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.event.UpdateFinancialAssetEvent
import cn.com.eldaria.hotbit.android.bean.financial.AssetBean
import cn.com.eldaria.hotbit.android.bean.financial.BalanceRecord
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.fragment.FAssetChildrenFragment
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.BaseFragment
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.databinding.ActivityFinancialAssetBinding
import cn.com.eldaria.hotbit.fragment.FInterestRecordFragment
import cn.com.eldaria.hotbit.fragment.FPurchaseRecordFragment
import cn.com.eldaria.hotbit.fragment.TransferFinancialHistoryFragment
import cn.com.eldaria.hotbit.util.AppPrefs
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FinancialAssetActivity : Base2Activity<ActivityFinancialAssetBinding>() {

    /**
     * Main-thread scope used only for writing the summary text; it is cancelled in onDestroy so no
     * launched update runs on a destroyed screen.
     */
    private val scope = MainScope()
    /**
     * Null means the balance records have not been summed yet, and loadSummary uses that to decide
     * whether to fetch them.
     */
    private var totalAmount: Double? = null
    private var totalInterest: Double = 0.0
    private var lastInterest: Double = 0.0
    /**
     * Stops overlapping balance requests; it is cleared in both the error and the success
     * callback.
     */
    private var isRequesting = false
    private var loadingDialog: LoadingDialog? = null

    override fun initView() {
        binding?.apply {
            toolbarCommon.titleText.text = getString(R.string.invest_33)
            toolbarCommon.leftButton.setOnClickAction { onBackPressed() }
            // Titles and fragments are added in pairs, so index i in both lists is the same tab,
            // and the adapter relies on that alignment.
            val titles = ArrayList<String>(4)
            val fragments = ArrayList<BaseFragment>(4)
            titles.add(getString(R.string.invest_14))
            fragments.add(FPurchaseRecordFragment.newInstance())
            titles.add(getString(R.string.invest_15))
            fragments.add(FInterestRecordFragment.newInstance())
            titles.add(getString(R.string.invest_17))
            fragments.add(FAssetChildrenFragment.newInstance())
            titles.add(getString(R.string.invest_18))
            fragments.add(TransferFinancialHistoryFragment.newInstance())
            viewPager.adapter = FragmentViewPagerAdapter(supportFragmentManager, fragments, titles)
            // Only the zh-CN language setting gets fixed tabs; every other language, including
            // none, gets scrollable tabs.
            if ("zh-CN" == AppPrefs.getLanguage()) {
                tabLayout.tabMode = TabLayout.MODE_FIXED
            } else {
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    override fun initData() {
        showLoadingDialog()
        fetchBalanceRecords()
    }

    override fun createBinding(): ActivityFinancialAssetBinding {
        return ActivityFinancialAssetBinding.inflate(layoutInflater)
    }

    private fun fetchBalanceRecords() {
        // A call made while a request is in flight is dropped, not queued.
        if (isRequesting) return
        isRequesting = true
        ApiRegistry.resultHandler.getBalanceRecords(object : ApiRegistry.ResponseListener<List<BalanceRecord>> {
            override fun onError(e: ResultError) {
                // On error the totals keep their previous values, so totalAmount stays null if no
                // fetch has yet succeeded.
                dismissLoadingDialog()
                isRequesting = false
            }

            override fun onSuccess(data: List<BalanceRecord>) {
                isRequesting = false
                // The totals are reset before summing, so a repeat fetch replaces the earlier
                // results instead of adding to them.
                totalAmount = 0.0
                totalInterest = 0.0
                lastInterest = 0.0
                for (record in data) {
                    // Each record is weighted by its symbol's USD price; for example, amount 2,
                    // total_interest 0.1 and a price of 1.5 add 3.0 to totalAmount and 0.15 to
                    // totalInterest.
                    val v = MarketCoinCache.getUsdPrice(record.symbol)
                    totalAmount = (totalAmount ?: 0.0) + record.amount * v
                    totalInterest += record.total_interest * v
                    lastInterest += record.last_interest * v
                }
                loadSummary()
            }
        })
    }

    // Totals are shown only once both the asset data and the balance records are loaded
    private fun loadSummary() {
        // Without a cached rate, asset data is requested first, and its success callback comes
        // back here for another check.
        if (MarketUtils.cachedEthRate == null) {
            loadAssets()
            return
        }

        // The totals are null only before a successful balance fetch, so this also covers an
        // event-driven call that arrives before the first fetch ends.
        if (totalAmount == null) {
            fetchBalanceRecords()
            return
        }

        // Both values are non-null past the two checks above, which the !! operators rely on.
        scope.launch {
            binding?.apply {
                dismissLoadingDialog()
                tvAssetValuation.text = MarketUtils.formatFiatTwoDecimals(
                    MarketUtils.cachedEthRate!! + totalAmount!!, false
                )
                tvTotalIncome.text = MarketUtils.formatFiatTwoDecimals(totalInterest, false)
                tvYesterdayIncome.text = MarketUtils.formatFiatTwoDecimals(lastInterest, false)
            }
        }
    }

    private fun loadAssets() {
        ApiRegistry.resultHandler.getAssets(object : ApiRegistry.ResponseListener<Map<String, AssetBean>?> {
            override fun onError(e: ResultError) {
                dismissLoadingDialog()
            }

            override fun onSuccess(data: Map<String, AssetBean>?) {
                dismissLoadingDialog()
                loadSummary()
            }
        })
    }

    /**
     * Serves the given fragment instances by position and uses the matching title for each tab
     * label.
     */
    class FragmentViewPagerAdapter(
        fm: FragmentManager?,
        private val fragments: List<BaseFragment>,
        private val titles: List<String>
    ) : FragmentStatePagerAdapter(fm!!) {
        /**
         * The count follows titles, so fragments must have at least as many entries.
         */
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    private fun dismissLoadingDialog() {
        // The reference is cleared only when a showing dialog is dismissed; a dialog that is not
        // showing is kept until showLoadingDialog replaces it.
        if (loadingDialog != null && loadingDialog!!.isShowing()) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    private fun showLoadingDialog() {
        // A new dialog is created only if none exists or the current one is not showing, so
        // repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog!!.isShowing()) {
            loadingDialog = LoadingDialog.newInstance("")
            loadingDialog!!.showDialog(fragmentManager)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Ends the same page name that onResume starts, so each visit is tracked as one pair.
        AnalyticsTracker.onPageEnd("financialAsset")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("financialAsset")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAsset(event: UpdateFinancialAssetEvent) {
        // Only events of type 28 refresh the summary; all other types are ignored.
        if (event.type == 28) {
            loadSummary()
        }
    }
}
