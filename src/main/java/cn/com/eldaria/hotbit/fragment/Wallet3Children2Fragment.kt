/*
 * Shows one account type's total and coin list, chosen by the tab number in its arguments. refresh
 * does all the drawing: it reads the tab's cached map and total from MarketUtils, writes the
 * header in one of three forms, and gives the adapter a filtered, sorted new list. It runs on the
 * first data load, on each search edit, and in the asset, socket and hide-asset event handlers.
 * The hide flag is shared through AppPrefs and AssetEyeEvent, so a toggle on one page reaches the
 * others.
 */
package cn.com.eldaria.hotbit.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.activity.WalletInfoActivity
import cn.com.eldaria.hotbit.adapter.WalletCoinAdapter
import cn.com.eldaria.hotbit.android.bean.event.AssetEvent
import cn.com.eldaria.hotbit.android.bean.event.AssetEyeEvent
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.databinding.FragmentWallet3Children2Binding
import cn.com.eldaria.hotbit.model.UserAccountsListEntity
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util2.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One account page of the wallet (tabs 1 to 5 of Wallet3Fragment): the account's total and its
 * coins, largest value first, filtered by the search field. The balances are the ones the parent
 * caches in MarketUtils for each account type.
 */
class Wallet3Children2Fragment : Base2Fragment<FragmentWallet3Children2Binding>() {

    private var tab = Wallet3Fragment.TAB_ACCOUNT
    private var adapter: WalletCoinAdapter? = null
    /**
     * Mirrors the isHideAsset preference; changed here by the eye icon or by an AssetEyeEvent from
     * another page.
     */
    private var hideAssets = false

    override fun createBinding(inflater: LayoutInflater): FragmentWallet3Children2Binding {
        return FragmentWallet3Children2Binding.inflate(inflater)
    }

    override fun initView() {
        tab = arguments?.getInt(KEY_TAB) ?: Wallet3Fragment.TAB_ACCOUNT
        hideAssets = AppPrefs.getSharedInstance().getBoolean2("isHideAsset", false)
        // When the parent is not a Wallet3Fragment, the deposit, withdrawal, transfer and history
        // buttons do nothing.
        val parent = parentFragment as? Wallet3Fragment
        binding?.let { binding ->
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            adapter = WalletCoinAdapter(activity, hideAssets)
            // A coin row opens its detail; WalletInfoActivity numbers the accounts 0 funding,
            // 1 spot, 2 investment, 3 ETF, 5 futures.
            adapter?.setOnItemClickListener { _, position ->
                val coin = adapter?.getData()?.getOrNull(position) ?: return@setOnItemClickListener
                // Any tab other than the four named ones gives 5.
                val type = when (tab) { Wallet3Fragment.TAB_ACCOUNT -> 0; Wallet3Fragment.TAB_FUNDS -> 1; Wallet3Fragment.TAB_INVESTMENT -> 2; Wallet3Fragment.TAB_ETF -> 3; else -> 5 }
                WalletInfoActivity.start(requireActivity(), coin.name, type)
            }
            binding.recyclerView.adapter = adapter
            binding.ivAssetDisplay.isSelected = hideAssets
            // The toggle only saves and posts the new value; the header and list are redrawn in
            // onAssetEye when that event is delivered.
            binding.ivAssetDisplay.setOnClick {
                hideAssets = !hideAssets
                AppPrefs.getSharedInstance().putBoolean2("isHideAsset", hideAssets)
                EventBus.getDefault().post(AssetEyeEvent(hideAssets))
            }
            // 6 and 7 are passed through unchanged to the parent's coin search.
            binding.tvDeposit.setOnClick { parent?.openSearchCoin(6) }
            binding.tvWithdrawal.setOnClick { parent?.openSearchCoin(7) }
            binding.tvTransfer.setOnClick { parent?.openTransfer() }
            binding.tvCoinOperateHistory.setOnClick { parent?.openRechargeHistory() }
            binding.etSearchCoin.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    refresh()
                }
            })
        }
    }

    override fun initData() {
        refresh()
    }

    /** The cached coins and total (in USDT) of this page's account type. */
    private fun accountData(): Pair<Map<String, UserAccountsListEntity.DataEntity>?, Double?> = when (tab) {
        // Each tab reads its own map and total. TAB_INVESTMENT, like any unlisted tab, falls to
        // the last branch. A null total shows dashes, and a null map gives an empty list.
        Wallet3Fragment.TAB_ACCOUNT -> MarketUtils.marginAccounts to MarketUtils.cachedEtfRate
        Wallet3Fragment.TAB_FUNDS -> MarketUtils.accountsBySymbol to MarketUtils.cachedUsdtRate
        Wallet3Fragment.TAB_ETF -> MarketUtils.cryptoAccounts to MarketUtils.cachedBtcRate
        Wallet3Fragment.TAB_FUTURES -> MarketUtils.otcAccounts to MarketUtils.cachedTrxRate
        else -> MarketUtils.fiatAccounts to MarketUtils.cachedEthRate
    }

    private fun refresh() {
        // Returns early once the view is gone, so late events change nothing.
        val binding = binding ?: return
        val (accounts, total) = accountData()
        // 8 decimal places are used when the parent is not a Wallet3Fragment.
        val btcPrecision = (parentFragment as? Wallet3Fragment)?.btcPrecision ?: 8
        adapter?.setHideAssets(hideAssets)
        // Hiding takes priority over missing data: stars show even when total is null.
        if (hideAssets) {
            binding.tvWalletAssets.text = "******"
            binding.tvAssetBTC.text = "******"
        } else if (total == null) {
            binding.tvWalletAssets.text = "-- BTC"
            binding.tvAssetBTC.text = "--"
        } else {
            // total is in USDT: the main line converts it to BTC, and the second line formats the
            // same total.
            binding.tvWalletAssets.text =
                CommonUtils.formatNumberWithSeparator(MarketUtils.usdtToBtc(total), btcPrecision) + " BTC"
            binding.tvAssetBTC.text = MarketUtils.formatEquivalentTwo(total)
        }
        // Matching is trimmed and case-insensitive, and an empty search keeps every coin; for
        // example, " bt " keeps BTC.
        val search = binding.etSearchCoin.text.toString().trim()
        // A new list is built each time, with the largest sumUSDT first.
        adapter?.setData(accounts.orEmpty().values
            .filter { search.isEmpty() || it.name.contains(search, ignoreCase = true) }
            .sortedByDescending { it.sumUSDT }
            .toMutableList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetEvent(event: AssetEvent) {
        // Only these five event types cause a redraw; all others are ignored.
        when (event.type) {
            31, 141, 151, 152, 153 -> refresh()
        }
    }

    /** The spot socket's balance reply and asset push (SocketRequester.saveBalances). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketEvent(event: SocketEvent) {
        if (event.type == 141) refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetEye(event: AssetEyeEvent) {
        // Adopts the posted value, including this page's own toggle, and always redraws.
        if (event.isHideAssets != hideAssets) {
            hideAssets = event.isHideAssets
            binding?.ivAssetDisplay?.isSelected = hideAssets
        }
        binding?.ivAssetDisplay?.isSelected = hideAssets
        refresh()
    }

    companion object {
        private const val KEY_TAB = "tab"

        @JvmStatic
        fun newInstance(tab: Int): Wallet3Children2Fragment {
            return Wallet3Children2Fragment().apply {
                arguments = Bundle().apply { putInt(KEY_TAB, tab) }
            }
        }
    }
}
