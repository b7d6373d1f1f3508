/*
 * Shows one market's detail screen and lets a logged-in user add the market to favourites or
 * remove it. The symbol lives in the companion's currentSymbol, which init replaces with the
 * launch extra when one is present, so helper callbacks can read it without a reference to the
 * screen. The tab, description, favourite and config callbacks are separate classes that receive
 * the binding and this activity. They reach its private state only through the companion's
 * internal functions.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.databinding.ActivityContractDetailsBinding
import cn.com.eldaria.hotbit.util.AppPrefs

/**
 * Market detail screen (header, tabs, description, favourite toggle) for the market passed as
 * "transactionName"; the helper classes of this package (TabSwitchListener, ToggleDescriptionAction,
 * Add/RemoveFavoriteCallback, FuturesLabelVisibilityCallback, Mute*Action) act on it.
 */
class ContractDetailsActivity : Base2Activity<ActivityContractDetailsBinding>() {
    private var muteDuration = 0
    private var tabMode = 0
    private var loadingDialog: LoadingDialog? = null

    override fun createBinding(): ActivityContractDetailsBinding =
        ActivityContractDetailsBinding.inflate(layoutInflater)

    override fun init() {
        // With no extra, the symbol of the previously opened screen stays in place.
        currentSymbol = intent.getStringExtra(TRANSACTION_NAME_KEY) ?: currentSymbol
    }

    override fun initView() {
        binding.toolbarTitle.text = currentSymbol
        binding.toolbarBack.setOnClickAction { onBackPressed() }
        // The star starts selected when MarketUtils.marketNames already contains the symbol.
        binding.toolbarCollect.isSelected = MarketUtils.marketNames.contains(currentSymbol)
        binding.toolbarCollect.setOnClickAction { toggleFavorite() }
        binding.tabLayout.addOnTabSelectedListener(TabSwitchListener(binding, this))
        binding.tvIntroduceShow.setOnClickAction(ToggleDescriptionAction(binding, this))
    }

    override fun initData() {
        ApiRegistry.socketService.loadSysConfig(0, FuturesLabelVisibilityCallback(binding))
    }

    /**
     * When not logged in, this opens login and sends no request. Otherwise the star's current
     * state picks the call, and the companion's hideLoading lets the callback classes close the
     * dialog.
     */
    private fun toggleFavorite() {
        if (!AppPrefs.isLogin()) {
            LoginActivity.start(this)
            return
        }
        showLoading()
        // Copied so the request and its callback use the symbol as it was at the time of the tap.
        val symbol = currentSymbol
        if (binding.toolbarCollect.isSelected) {
            ApiRegistry.apiService.fetchMarketConfig(symbol, RemoveFavoriteCallback(symbol, binding, this))
        } else {
            ApiRegistry.apiService.addPortfolioMarket(symbol, AddFavoriteCallback(symbol, binding, this))
        }
    }

    private fun showLoading() {
        // A dialog that is still showing is reused, so repeated taps don't stack dialogs.
        if (loadingDialog == null || !loadingDialog!!.isShowing()) {
            loadingDialog = LoadingDialog.newInstance("")
            loadingDialog!!.showDialog(fragmentManager)
        }
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /** The Mute*Action helpers set the status text themselves; the duration is kept in muteDuration. */
    private fun refreshMuteState() {
    }

    companion object {
        private const val TRANSACTION_NAME_KEY = "transactionName"

        /** The market shown by the open (or last opened) screen, e.g. "BTC/USDT". */
        @JvmField
        var currentSymbol: String = ""

        /**
         * These internal functions let the helper classes change private fields and call private
         * methods.
         */
        internal fun setMuteDuration(activity: ContractDetailsActivity, seconds: Int) {
            activity.muteDuration = seconds
        }

        internal fun refreshMuteState(activity: ContractDetailsActivity) = activity.refreshMuteState()

        internal fun setTabMode(activity: ContractDetailsActivity, mode: Int) {
            activity.tabMode = mode
        }

        internal fun hideLoading(activity: ContractDetailsActivity) = activity.hideLoading()
    }
}
