/*
 * Shows the wallet's account list under a header with the total asset value, its BTC equivalent, a
 * hide-assets toggle and deposit, withdrawal, transfer and history buttons, all of which call into
 * the parent Wallet3Fragment. initView builds the header and the adapter. refreshAccounts then
 * recomputes the header from MarketUtils' cached values and redraws the list. EventBus handlers
 * run on the main thread and refresh only when canRefresh allows, which depends on the visibility
 * and paused flags that the lifecycle callbacks keep. The hide state is stored in AppPrefs under
 * "isHideAsset" and broadcast with AssetEyeEvent, so other listeners can follow it.
 */
package cn.com.eldaria.hotbit.fragment

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.adapter.WalletAccountAdapter
import cn.com.eldaria.hotbit.android.bean.WalletAccount
import cn.com.eldaria.hotbit.android.bean.event.AssetEvent
import cn.com.eldaria.hotbit.android.bean.event.AssetEyeEvent
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent
import cn.com.eldaria.hotbit.android.bean.event.UpdateFinancialAssetEvent
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.databinding.FragmentWalletBinding
import cn.com.eldaria.hotbit.databinding.RecyclerHeadWalletSumBinding
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util2.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Wallet3ChildrenFragment : Base2Fragment<FragmentWalletBinding>() {

    /**
     * Set in onAttach and passed to the layout manager and the adapter as their context.
     */
    private var activity: FragmentActivity? = null
    private var parentFragment: Wallet3Fragment? = null
    /**
     * Starts false, so event-driven refreshes are skipped until onHiddenChanged or
     * setUserVisibleHint reports that the fragment is visible.
     */
    private var visibleToUser = false

    private var accountAdapter: WalletAccountAdapter? = null
    private var summaryBinding: RecyclerHeadWalletSumBinding? = null
    private var hideAssets = false

    // 总资产，数据不全时为 null
    private var totalAssets: Double? = null

    /**
     * Exposed as a plain public field for Java callers; nothing in this class reads it.
     */
    @JvmField
    var childIndex = 0

    /**
     * True from onStop until onResume or initData; while it is set, event-driven refreshes are
     * blocked.
     */
    private var paused = false

    override fun initView() {
        // The nullable cast lets a missing parent through as null, but a parent of any other type
        // throws ClassCastException.
        parentFragment = getParentFragment() as Wallet3Fragment?
        hideAssets = AppPrefs.getSharedInstance().getBoolean2("isHideAsset", false)
        binding?.let { binding ->
            // 钱包中各账户列表
            val data = mutableListOf(
                WalletAccount(0, R.drawable.wallet_account_funding, R.string.wallet_account_funding),
                WalletAccount(1, R.drawable.wallet_account_spot, R.string.funds_077),
                WalletAccount(3, R.drawable.wallet_account_etf, R.string.ETF_07),
                WalletAccount(5, R.drawable.wallet_account_future, R.string.futures_title),
                WalletAccount(2, R.drawable.wallet_account_financial, R.string.Investment_001)
            )
            binding.swipeRefresh.setColorSchemeResources(R.color.loading_swipe_refresh_circle)
            // Pull-to-refresh asks the parent to reload; the spinner is only stopped by an
            // AssetEvent of type 31.
            binding.swipeRefresh.setOnRefreshListener { parentFragment?.loadWalletAssets(true) }

            binding.recyclerView.layoutManager = LinearLayoutManager(activity)

            // Kept in a field so updateSummary can write into the header later; onDestroyView
            // clears it.
            val summaryBinding = RecyclerHeadWalletSumBinding.inflate(layoutInflater).also {
                this.summaryBinding = it
            }
            val headerViewBinding = summaryBinding

            headerViewBinding.assetDisplay.isSelected = hideAssets
            // Clicking flips the flag, saves it and posts AssetEyeEvent; if this instance receives
            // its own event, onAssetEye sees an equal value and does not refresh a second time.
            headerViewBinding.assetDisplay.setOnClick {
                hideAssets = !hideAssets
                headerViewBinding.assetDisplay.isSelected = hideAssets
                AppPrefs.getSharedInstance().putBoolean2("isHideAsset", hideAssets)
                // 通知钱包账户列表适配器更新隐藏状态
                accountAdapter?.let { adapter ->
                    adapter.setHideAssets(this.hideAssets)
                    // Passing true bypasses canRefresh, so the mask shows at once even while the
                    // fragment is paused.
                    refreshAccounts(true)
                }

                EventBus.getDefault().post(AssetEyeEvent(hideAssets))
            }
            headerViewBinding.deposit.setOnClick { parentFragment?.openSearchCoin(6) }
            headerViewBinding.withdrawal.setOnClick { parentFragment?.openSearchCoin(7) }
            headerViewBinding.transfer.setOnClick { parentFragment?.openTransfer() }
            headerViewBinding.coinOperateHistory.setOnClick { parentFragment?.openRechargeHistory() }

            // summaryVisibility is read only once here, so a later change to the parent's
            // btcPrecision does not reach the adapter.
            accountAdapter = WalletAccountAdapter(summaryVisibility, activity, hideAssets).apply {
                val headerView = headerViewBinding.root
                addHeaderView(headerView)
                // The tab comes from the click position plus one, not from the id given to each
                // WalletAccount, so reordering the list changes which tab opens.
                setOnItemClickListener { _, position ->
                    // 点击账户项切换到对应的标签页
                    parentFragment?.setCurrentTab(position + 1)
                }
            }
            binding.recyclerView.adapter = accountAdapter
            accountAdapter?.setData(data)
        }
    }

    override fun initData() {
        paused = false
        // Clears a pause left from an earlier stop and forces a first refresh of the header.
        refreshAccounts(true)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentWalletBinding {
        return FragmentWalletBinding.inflate(inflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetCoinEvent(msgEvent: SocketEvent) {
        // Only type 141 is handled; other socket events are ignored.
        if (msgEvent.type == 141) refreshAccounts(canRefresh())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetEvent(msgEvent: AssetEvent) {
        when (msgEvent.type) {
            141, 151, 152, 153 -> {
                refreshAccounts(canRefresh())
            }

            // Type 31 also stops the swipe spinner, even when canRefresh blocks the redraw.
            31 -> {
                refreshAccounts(canRefresh())
                hideRefresh()
            }
        }
    }

    /**
     * 点击隐藏眼睛的按钮时，接收此消息，更新显示状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetEye(event: AssetEyeEvent) {
        if (event.isHideAssets != hideAssets) {
            hideAssets = event.isHideAssets
            summaryBinding?.assetDisplay?.isSelected = hideAssets
            accountAdapter?.setHideAssets(hideAssets)
            refreshAccounts(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as FragmentActivity?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, updateSummary skips the header, but accountAdapter is kept, so
        // refreshAccounts still calls notifyDataSetChanged.
        summaryBinding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            visibleToUser = false
        } else {
            visibleToUser = true
            refreshAccounts(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a resume that follows onStop refreshes here; the first resume relies on initData.
        if (paused) {
            paused = false
            refreshAccounts(true)
        }
    }

    override fun onStop() {
        super.onStop()
        paused = true
    }

    /**
     * 理财资产变化时刷新账户列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAsset(event: UpdateFinancialAssetEvent) {
        if (event.type == 28) {
            refreshAccounts(canRefresh())
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Pager-style hosts report visibility here, while show and hide transactions report it
        // through onHiddenChanged.
        visibleToUser = isVisibleToUser
        if (isVisibleToUser) refreshAccounts(true)
    }

    /**
     * True only when the fragment is neither stopped nor hidden.
     */
    private fun canRefresh(): Boolean {
        if (paused) return false
        return visibleToUser
    }

    private fun hideRefresh() {
        binding?.let { binding ->
            if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun refreshAccounts(refresh: Boolean) {
        // Returns without effect until initView has created the adapter.
        if (accountAdapter == null) return
        if (refresh) {
            updateSummary()
            accountAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 录入币种价值数据到资产统计
     */
    private fun updateSummary() {
        val usdtRealPrice = MarketUtils.cachedUsdtRate
        val ethRealPrice = MarketUtils.cachedEthRate
        val btcRealPrice = MarketUtils.cachedBtcRate
        val etfRealPrice = MarketUtils.cachedEtfRate
        val trxRealPrice = MarketUtils.cachedTrxRate
        // If any one of the five cached values is null, the total is null; for example 10 + 2 + 3
        // + 0.5 + 1 gives 16.5 only when all five are present.
        totalAssets = if (usdtRealPrice == null || ethRealPrice == null || btcRealPrice == null
            || etfRealPrice == null || trxRealPrice == null
        ) {
            null
        } else {
            usdtRealPrice + ethRealPrice + btcRealPrice + etfRealPrice + trxRealPrice
        }

        summaryBinding?.apply {
            if (hideAssets) {
                // Hidden mode masks both texts even when a total is known.
                walletAssets.text = "******"
                assetBtc.text = "******"
            } else {
                val totalAssets = totalAssets
                if (totalAssets == null) {
                    // An incomplete total shows dashes instead of a partial sum.
                    walletAssets.text = "--"
                    assetBtc.text = "≈ -- BTC"
                } else {
                    walletAssets.text = MarketUtils.formatFiatTwoDecimals(totalAssets, false)
                    // The total is converted to BTC with usdtToBtc and formatted to
                    // summaryVisibility decimal places, eight when the parent gives none.
                    val s = CommonUtils.formatNumberWithSeparator(MarketUtils.usdtToBtc(totalAssets), summaryVisibility)
                    assetBtc.text = "≈ " + s + " BTC"
                }
            }
        }
    }

    /**
     * Falls back to 8 when there is no parent or the parent returns no precision.
     */
    private val summaryVisibility: Int
        // 钱包总资产展示的小数位数，默认8位
        get() = parentFragment?.btcPrecision ?: 8

    companion object {
        fun newInstance(): Wallet3ChildrenFragment {
            return Wallet3ChildrenFragment()
        }
    }
}
