/*
 * Shows one coin's balance within one account kind and, below it, a list whose content depends on
 * that account kind and on maintenance flags. The caller passes a coin name and an integer account
 * type through the intent. initView reads them, hides or restyles buttons for that type, and fills
 * balances from the map chosen by getAccountMap. initData then requests maintenance flags, and
 * loadMaintenanceStatus fills llContainer with a maintenance banner, sorted trade-pair rows or
 * financial products. EventBus events on the main thread refresh balances, the equivalent value
 * and trade rows. The "isHideAsset" preference masks every figure and is broadcast to other
 * screens through AssetEyeEvent.
 */
package cn.com.eldaria.hotbit.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.MaintainNew
import cn.com.eldaria.hotbit.android.bean.SysConfigBean
import cn.com.eldaria.hotbit.android.bean.event.AssetEvent
import cn.com.eldaria.hotbit.android.bean.event.AssetEyeEvent
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent
import cn.com.eldaria.hotbit.android.bean.financial.FinancialCoin
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.custom.PromptToYZDialog
import cn.com.eldaria.hotbit.databinding.ActivityWalletInfoBinding
import cn.com.eldaria.hotbit.db.DbHelper
import cn.com.eldaria.hotbit.db.MarketsEntity
import cn.com.eldaria.hotbit.model.MessageEvent
import cn.com.eldaria.hotbit.model.UserAccountsListEntity
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.CoinNavigator
import cn.com.eldaria.hotbit.util.DataFormatUtil
import cn.com.eldaria.hotbit.util.DecimalUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.CommonUtils

import java.util.Calendar
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * accountType drives both the layout variant in initView and the map in getAccountMap. A value
 * other than 0, 1, 2, 3 or 5 leaves every button visible and shows "--" for all figures.
 */
@SuppressLint("InflateParams", "SetTextI18n")
class WalletInfoActivity : Base2Activity<ActivityWalletInfoBinding>() {

    /**
     * Key into the account maps and market caches. It is also compared with "nUSD", "USDT" and
     * "USD" to change the layout. It stays empty when the extra is absent.
     */
    private var coinName = ""
    /**
     * Defaults to 0 when the extra is missing, which hides tvExchange and reads
     * MarketUtils.marginAccounts.
     */
    private var accountType = 0
    var scale = 0
    /**
     * Number of decimals used for every balance figure. It is 8 until initView loads the per-coin
     * value from the database.
     */
    private var coinPrecision = 8

    override fun initView() {
        super.initView()
        coinName = intent.getStringExtra(EXTRA_NAME_KEY) ?: ""
        accountType = intent.getIntExtra(EXTRA_TYPE_KEY, 0)

        binding.apply {
            // No else branch, so unlisted types keep the layout exactly as inflated.
            when (accountType) {
                0 -> tvExchange.visibility = View.GONE
                1 -> {
                    // For nUSD, deposit and withdraw are hidden and the exchange button takes the
                    // full width at 40dp height with zero margins.
                    if (coinName == "nUSD") {
                        tvWallet1.visibility = View.GONE
                        tvWallet2.visibility = View.GONE
                        tvExchange.background = ContextCompat.getDrawable(this@WalletInfoActivity, R.drawable.wallet_btn_bg_green)
                        tvExchange.setTextColor(resources.getColor(R.color.colorWhite))
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(this@WalletInfoActivity, 40f))
                        layoutParams.setMargins(0, 0, 0, 0)
                        tvExchange.layoutParams = layoutParams
                    } else if (coinName != "USDT") {
                        tvExchange.visibility = View.GONE
                    }
                }
                // These types hide all three action buttons and the divider line.
                2, 3 -> {
                    tvWallet1.visibility = View.GONE
                    tvWallet2.visibility = View.GONE
                    tvExchange.visibility = View.GONE
                    vLine.visibility = View.GONE
                }
                // Type 5 also reveals the tvOther row and retitles the available and frozen
                // labels; refreshAssetDisplay fills tvOther only for this type.
                5 -> {
                    tvWallet1.visibility = View.GONE
                    tvWallet2.visibility = View.GONE
                    tvExchange.visibility = View.GONE
                    vLine.visibility = View.GONE
                    tvOtherTitle.visibility = View.VISIBLE
                    tvOther.visibility = View.VISIBLE
                    tvAvailableTitle.setText(R.string.futures_wallet_balance)
                    tvFreezeTitle.setText(R.string.futures_unrealized)
                }
            }
            layoutToolbar.titleText.text = coinName
            // The title icon appears only when the cache knows the coin; Glide shows the default
            // symbol while loading and on failure.
            MarketCoinCache.getSimpleCoin2(coinName)?.let { coin ->
                layoutToolbar.titleIcon.visibility = View.VISIBLE
                Glide.with(this@WalletInfoActivity).load(coin.iconAddress).placeholder(R.drawable.default_ic_symbol).error(R.drawable.default_ic_symbol).into(layoutToolbar.titleIcon)
            }
        }
        // Must run before refreshAssetDisplay, which formats every figure with coinPrecision.
        coinPrecision = DbHelper.getDBInstance().getCoinPrecShow(coinName)
        refreshAssetDisplay(AppPrefs.getSharedInstance().getBoolean2("isHideAsset", false))
        setupClickListeners()
    }

    /**
     * Two maintenance requests are made: the first disables deposit and withdraw, the second
     * builds llContainer. The first is skipped for types 2 and 3 and for nUSD, where those buttons
     * are hidden.
     */
    override fun initData() {
        binding.apply {
            if (accountType != 2 && accountType != 3 && coinName != "nUSD") {
                MarketUtils.loadMaintenanceStatus(object : ApiRegistry.ResponseListener<MaintainNew> {
                    override fun onSuccess(data: MaintainNew?) {
                        data?.let {
                            // Once disabled and greyed, nothing in this class re-enables the
                            // buttons; if the request fails, they stay enabled.
                            if (it.isDeposit) {
                                tvWallet1.isEnabled = false
                                tvWallet1.setBackgroundResource(R.drawable.common_shape_enable_false)
                            }
                            if (it.isWithdraw) {
                                tvWallet2.isEnabled = false
                                tvWallet2.setBackgroundResource(R.drawable.common_shape_enable_false)
                            }
                        }
                    }
                    override fun onError(error: ResultError?) {}
                })
            }
        }
        // Builds the area under the balances; see loadMaintenanceStatus.
        loadMaintenanceStatus()
    }

    override fun createBinding(): ActivityWalletInfoBinding = ActivityWalletInfoBinding.inflate(layoutInflater)

    private fun setupClickListeners() {
        binding.apply {
            layoutToolbar.leftButton.setOnClickAction { onBackPressed() }
            ivAssetShow.setOnClickAction {
                // ivAssetShow.isSelected doubles as the current hide flag. The new value is
                // applied to the views, then saved, then broadcast, so other screens and the next
                // launch agree.
                val isHide = !ivAssetShow.isSelected
                refreshAssetDisplay(isHide)
                AppPrefs.getSharedInstance().putBoolean2("isHideAsset", isHide)
                EventBus.getDefault().post(AssetEyeEvent(isHide))
            }
            tvWallet1.setOnClickAction {
                val isBindGoogle = AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false)
                val isBindTelephone = AppPrefs.getSharedInstance().getBoolean2("isBindTelephone", false)
                val isBindEmail = AppPrefs.getSharedInstance().getBoolean2("isBindEmail", false)
                // At least two of the three verification methods must be bound. For example,
                // Google and email gives 2 and opens deposit, while phone alone gives 1 and shows
                // the bind prompt.
                val bindCount = listOf(isBindGoogle, isBindTelephone, isBindEmail).count { it }
                if (bindCount >= 2) {
                    CoinNavigator.startDeposit(this@WalletInfoActivity, coinName)
                } else {
                    showBindPrompt(isBindGoogle, isBindTelephone, isBindEmail)
                }

            }
            tvWallet2.setOnClickAction {
                val isBindGoogle = AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false)
                val isBindTelephone = AppPrefs.getSharedInstance().getBoolean2("isBindTelephone", false)
                val isBindEmail = AppPrefs.getSharedInstance().getBoolean2("isBindEmail", false)
                val bindCount = listOf(isBindGoogle, isBindTelephone, isBindEmail).count { it }
                // Same two-of-three rule as deposit, leading to withdrawal instead.
                if (bindCount >= 2) {
                    CoinNavigator.startWithdrawal(this@WalletInfoActivity, coinName)
                } else {
                    showBindPrompt(isBindGoogle, isBindTelephone, isBindEmail)
                }
            }
            tvExchange.setOnClickAction {
                // The "type" extra is 1 for nUSD and 0 for every other coin.
                startActivity(Intent(this@WalletInfoActivity, ExchangeAssetsActivity::class.java).putExtra("type", if (coinName == "nUSD") 1 else 0))
            }
        }
    }

    /**
     * Returns null for unknown account types; refreshAssetDisplay treats null as "nothing to show"
     * and writes "--".
     */
    private fun getAccountMap(): Map<String, UserAccountsListEntity.DataEntity>? {
        return when (accountType) {
            0 -> MarketUtils.marginAccounts
            1 -> MarketUtils.accountsBySymbol
            2 -> MarketUtils.fiatAccounts
            3 -> MarketUtils.cryptoAccounts
            5 -> MarketUtils.otcAccounts
            else -> null
        }
    }

    /**
     * There are three outcomes: masked with asterisks, "--" when no map exists, or zeros when the
     * map lacks the coin. Otherwise real figures are shown. The "USD" rule at the end applies
     * after all of them.
     */
    private fun refreshAssetDisplay(isHide: Boolean) {
        binding.apply {
            ivAssetShow.isSelected = isHide
            if (!isHide) {
                val accountMap = getAccountMap()
                if (accountMap == null) {
                    tvWalletAssets.text = "--"
                    tvUsdt.text = "--"
                    tvAvailable.text = "--"
                    tvFrozen.text = "--"
                    tvOther.text = "--"
                } else {
                    // A missing coin means an empty balance, so zeros are shown and the equivalent
                    // is formatted with six decimals.
                    val data = accountMap[coinName]
                    if (data == null) {
                        tvWalletAssets.text = "0"
                        tvUsdt.text = CommonUtils.formatFixedNumber(0.0, 6)
                        tvAvailable.text = "0"
                        tvFrozen.text = "0"
                        tvOther.text = "0"
                    } else if (accountType == 5) {
                        tvWalletAssets.text = DataFormatUtil.formatGroupedFloor(data.marginBalance, coinPrecision)
                        tvUsdt.text = MarketUtils.formatEquivalentTwo(data.sumUSDT)
                        tvAvailable.text = DataFormatUtil.formatGroupedFloor(data.walletBalance, coinPrecision)
                        tvFrozen.text = DataFormatUtil.formatGroupedFloor(data.unrealisedPnl, coinPrecision)
                        tvOther.text = DataFormatUtil.formatGroupedFloor(data.availableMargin, coinPrecision)
                    } else {
                        // The total is available plus freeze, for example 1.5 + 0.25 = 1.75,
                        // formatted with coinPrecision digits. tvOther is not touched in this
                        // branch.
                        tvWalletAssets.text = DataFormatUtil.formatGroupedFloor(DecimalUtils.add3(data.available, data.freeze), coinPrecision)
                        tvUsdt.text = MarketUtils.formatEquivalentTwo(data.sumUSDT)
                        tvAvailable.text = DataFormatUtil.formatGroupedFloor(data.available, coinPrecision)
                        tvFrozen.text = DataFormatUtil.formatGroupedFloor(data.freeze, coinPrecision)
                    }
                }
            } else {
                tvWalletAssets.text = "******"
                tvUsdt.text = "******"
                tvAvailable.text = "******"
                tvFrozen.text = "******"
                tvOther.text = "******"
            }
            // The USD equivalent of USD itself is blanked in every state, including the masked
            // one.
            if ("USD" == coinName) tvUsdt.text = ""
        }
    }

    /**
     * Only types 1 and 3 have trade pairs. forceLoad goes through the loaders, while false reads
     * only what is already cached, which suits frequent market updates.
     */
    private fun getMarketCoin(forceLoad: Boolean): MarketCoin? {
        return when (accountType) {
            1 -> if (forceLoad) MarketCoinCache.getMarketCoin(coinName) else MarketCoinCache.coinCache[coinName]
            3 -> {
                // The ETF list is reloaded only when its cache is empty, and the cache is then
                // read directly.
                if (forceLoad && EtfCoinManager.marketCoinCache.isEmpty()) {
                    EtfCoinManager.loadEtfMarketCoins(true)
                }
                EtfCoinManager.marketCoinCache[coinName]
            }
            else -> null
        }
    }

    /**
     * Clears the container first so repeated calls do not stack duplicate banners or rows.
     */
    private fun loadMaintenanceStatus() {
        binding.llContainer.removeAllViews()
        MarketUtils.loadMaintenanceStatus(object : ApiRegistry.ResponseListener<MaintainNew> {
            override fun onSuccess(data: MaintainNew?) {
                // A null response leaves the container empty.
                if (data == null) return
                // Maintenance takes precedence. Otherwise types 1 and 3 list trade pairs, type 2
                // lists financial products, and other types show nothing.
                if (isMaintained(data)) {
                    addMaintenanceBanner()
                } else if (accountType == 1 || accountType == 3) {
                    addTradePairs()
                } else if (accountType == 2) {
                    loadFinancialProducts()
                }
            }
            override fun onError(error: ResultError?) {}
        })
    }

    /**
     * Each flag counts only for its own type; for example, isSpot set with accountType 3 still
     * returns false.
     */
    private fun isMaintained(data: MaintainNew): Boolean {
        return (accountType == 1 && data.isSpot) ||
                ((accountType == 3 && data.isEtf) || (accountType == 2 && data.isInvestment))
    }

    private fun loadFinancialProducts() {
        FinancialProductManager.getFinancialCoins(false, object : ApiRegistry.ResponseListener<List<FinancialCoin?>?> {
            override fun onSuccess(coins: List<FinancialCoin?>?) {
                // View changes are wrapped in runOnUiThread so they run on the main thread
                // whichever thread delivers the callback.
                runOnUiThread {
                    val targetCoins = ArrayList<ProductBean>()
                    // Keep only products of this coin whose sale has not ended yet
                    coins?.let { coinList ->
                        coinList.firstOrNull { it?.coin == coinName }?.let { coin ->
                            coin.productList.forEach { product ->
                                val sellEtime = product.sell_etime
                                // sell_etime is in seconds and is compared in milliseconds. Zero
                                // or negative means no end time, so the product is kept;
                                // 1,700,000,000 is kept only while the clock is at or before
                                // 1,700,000,000,000 ms.
                                if (sellEtime <= 0 || sellEtime * 1000 >= System.currentTimeMillis()) {
                                    targetCoins.add(product)
                                }
                            }
                        }
                    }
                    // The section title is added only when at least one product remains.
                    if (targetCoins.isNotEmpty()) {
                        binding.llContainer.addView(LayoutInflater.from(this@WalletInfoActivity).inflate(R.layout.view_financial_product_title, null))
                        targetCoins.forEach {
                                product -> addFinancialProductView(product)
                        }
                    }
                }
            }
            override fun onError(error: ResultError) {}
        })
    }

    private fun addFinancialProductView(product: ProductBean) {
        val v = LayoutInflater.from(this).inflate(R.layout.view_financial_product, null)
        val tvDeadlineType = v.findViewById<TextView>(R.id.tvDeadlineType)
        val tvYield = v.findViewById<TextView>(R.id.tvYield)
        val tvDetail = v.findViewById<TextView>(R.id.tvDetail)
        // "zh-CN" selects the Chinese name; any other language shows the English one.
        val name = if ("zh-CN" == AppPrefs.getLanguage()) product.name_cn else product.name_en
        tvDeadlineType.text = name
        // Tapping the name shows it in full as a toast.
        tvDeadlineType.setOnClickAction { ToastUtils.showText(name) }
        // The zone is fixed to GMT+08, so the 13:00 check and the midnight key are computed in
        // that zone whatever the device setting is.
        val calendar = Calendar.getInstance().apply { timeZone = TimeZone.getTimeZone("GMT+08") }
        // Before 13:00 (GMT+8) show the rate of two days ago, otherwise the rate of yesterday
        if (calendar[Calendar.HOUR_OF_DAY] < 13) {
            setInterestRateText(calendar, tvYield, product.interest_rates, -2)
        } else {
            setInterestRateText(calendar, tvYield, product.interest_rates, -1)
        }
        // The whole product is passed under "details" to the purchase screen.
        tvDetail.setOnClickAction {
            val i = Intent(this@WalletInfoActivity, FPurchaseProductActivity::class.java)
            i.putExtra("details", product)
            startActivity(i)
        }
        binding.llContainer.addView(v)
    }

    /**
     * Mutates the calendar it is given; each caller passes a fresh instance.
     */
    private fun setInterestRateText(calendar: Calendar, view: TextView, interestRatesMap: Map<String, ProductBean.InterestRates>, offset: Int) {
        // Calendar carries day offsets across month and year boundaries, so -2 on the first of a
        // month lands in the previous month.
        calendar.add(Calendar.DAY_OF_YEAR, offset)
        // Hour, minute and second are zeroed but milliseconds are not; the integer division by
        // 1000 below drops them, so the key is an exact second.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        // Rates are keyed by the day's midnight timestamp in seconds
        val timestamp = calendar.timeInMillis / 1000
        // The map key is the decimal string of those seconds, with no fraction, so a missing day
        // shows "--%".
        val rateObj = interestRatesMap[timestamp.toString()]
        view.text = if (rateObj != null) {
            // The rate string is scaled to a percentage, for example "0.0525" × 100 = 5.25, shown
            // as "5.25%" with two decimals.
            val scaledRate = DecimalUtils.multiply3(rateObj.rateString, "100")
            DataFormatUtil.formatFloor(scaledRate, 2) + "%"
        } else {
            "--%"
        }
    }

    /**
     * The banner is added at once with the layout's default text. Title and content are filled in
     * when the config arrives, in Chinese for "zh-CN" and in English otherwise.
     */
    private fun addMaintenanceBanner() {
        val v = LayoutInflater.from(this).inflate(R.layout.view_maintenance, null)
        val tvMaintenanceTitle = v.findViewById<TextView>(R.id.tvMaintenanceTitle)
        val tvMaintenanceContent = v.findViewById<TextView>(R.id.tvMaintenanceContent)
        ApiRegistry.socketService.fetchMaintenanceConfig(false, object : ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig?> {
            override fun onSuccess(data: SysConfigBean.MaintenanceConfig?) {
                if (data != null) {
                    if (tvMaintenanceContent != null && tvMaintenanceTitle != null) {
                        val message = if ("zh-CN" == AppPrefs.getLanguage()) data.zh_CN else data.en_US
                        if (message != null) {
                            tvMaintenanceTitle.text = message.title
                            tvMaintenanceContent.text = message.msg
                        }
                    }
                }
            }
            override fun onError(error: ResultError) {}
        })
        binding.llContainer.addView(v)
    }

    /**
     * Uses a forced load. The title row is added only when there is at least one market, and null
     * entries are skipped after sorting.
     */
    private fun addTradePairs() {
        val marketCoin = getMarketCoin(true) ?: return
        val markets = marketCoin.map.values.toMutableList()
        if (markets.isEmpty()) return
        val v = LayoutInflater.from(this).inflate(R.layout.view_trade_pair_title, null)
        binding.llContainer.addView(v)
        markets.sortWith(MarketsComparator)
        markets.forEach { entity ->
            entity?.let { addTradePairView(it) }
        }
    }

    /**
     * Names must split into exactly two parts around "/", otherwise no row is added.
     */
    private fun addTradePairView(entity: MarketsEntity) {
        val arr = entity.name.split("/")
        if (arr.size != 2) return
        val v = LayoutInflater.from(this).inflate(R.layout.view_trade_pair, null)
        // This tag is how onMarketsUpdate later finds and refreshes the row without rebuilding the
        // list.
        v.tag = "tradeView_${entity.name}"
        // Tapping a row posts MessageEvent type 3 carrying the pair name.
        v.setOnClickAction {
            EventBus.getDefault().post(MessageEvent(3, entity.name))
        }
        v.findViewById<TextView>(R.id.tv_title1).text = arr[0]
        v.findViewById<TextView>(R.id.tv_title2).text = "/" + arr[1]
        bindTradeViewDetails(entity, v)
        binding.llContainer.addView(v)
    }

    /**
     * A negative change gets the "down" background and keeps its own minus sign; zero or positive
     * gets "+" and the "up" background. For example, -1.234 shows "-1.23%" and 0 shows "+0.00%".
     */
    private fun bindTradeViewDetails(entity: MarketsEntity, view: View) {
        val tvZf = view.findViewById<TextView>(R.id.tv_zf)
        if (entity.zf.isNullOrEmpty() || 0.0.compareTo(entity.zf.toDouble()) > 0) {
            tvZf.text = "${CommonUtils.formatFixedNumber(entity.zf.toDouble(), 2)}%"
            tvZf.setBackgroundResource(R.drawable.rate_shape_down_bg)
        } else {
            tvZf.text = "+${CommonUtils.formatFixedNumber(entity.zf.toDouble(), 2)}%"
            tvZf.setBackgroundResource(R.drawable.rate_shape_up_bg)
        }
        // Volume is formatted per coinName, the wallet's coin, not per the pair's base.
        view.findViewById<TextView>(R.id.tv_vol).text = "Vol:${MarketUtils.formatVolumeByType(false, coinName, entity.volume.toDouble())}"
        view.findViewById<TextView>(R.id.tv_last).text = entity.last
        // The last price converted to USDT, formatted by the eight-decimal fiat helper.
        view.findViewById<TextView>(R.id.tv_text).text = MarketUtils.formatFiatEightDecimals(MarketUtils.getPriceInUsdt(entity), true)
    }

    /**
     * Each link opens its bind screen only if that method is still unbound. All three use request
     * code 0x1008; bindType 2 is sent for email and 1 for SMS.
     */
    private fun showBindPrompt(isBindGoogle: Boolean, isBindTelephone: Boolean, isBindEmail: Boolean) {
        val verifyDialog = PromptToYZDialog.newInstance(isBindGoogle, isBindTelephone, isBindEmail)
        verifyDialog.setOnItemClickListener { view ->
            when (view.id) {
                R.id.tv_goGoogle -> { if (!isBindGoogle) startActivityForResult(Intent(this@WalletInfoActivity, VerifyBindGoogleActivity::class.java), 0x1008) }
                R.id.tv_goEmail -> { if (!isBindEmail) startActivityForResult(Intent(this@WalletInfoActivity, VerifyBindActivity::class.java).putExtra("bindType", 2), 0x1008) }
                R.id.tv_goSMS -> { if (!isBindTelephone) startActivityForResult(Intent(this@WalletInfoActivity, VerifyBindActivity::class.java).putExtra("bindType", 1), 0x1008) }
            }
        }
        verifyDialog.showDialog(fragmentManager)
    }

    /**
     * A successful return from any bind screen closes this activity, so the user re-enters with
     * fresh bind flags.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x1008 && resultCode == Activity.RESULT_OK) finish()
    }

    /**
     * Each event type refreshes only the matching account type: 151 for 0, 141 for 1 and 153 for
     * 3. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetEvent(event: AssetEvent) {
        when (event.type) {
            151 -> if (accountType == 0) refreshAssetDisplay(AppPrefs.getSharedInstance().getBoolean2("isHideAsset", false))
            141 -> if (accountType == 1) refreshAssetDisplay(AppPrefs.getSharedInstance().getBoolean2("isHideAsset", false))
            153 -> if (accountType == 3) refreshAssetDisplay(AppPrefs.getSharedInstance().getBoolean2("isHideAsset", false))
        }
    }

    /**
     * The equivalent is recomputed only while figures are visible, because a selected eye means
     * hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketsUpdate(event: MarketsUpdateEvent?) {
        val accountMap = getAccountMap()
        if (accountMap != null && !binding.ivAssetShow.isSelected) {
            accountMap[coinName]?.let { data ->
                data.sumUSDT = MarketCoinCache.getUsdPrice(coinName) * DecimalUtils.addFormatted(data.available, data.freeze).toDouble()
                binding.tvUsdt.text = MarketUtils.formatEquivalentTwo(data.sumUSDT)
            }
        }
        // Trade rows are then refreshed in place, and only when no maintenance applies and pairs
        // are already cached.
        MarketUtils.loadMaintenanceStatus(object : ApiRegistry.ResponseListener<MaintainNew> {
            override fun onSuccess(data: MaintainNew?) {
                data?.let {
                    if (!isMaintained(it) && getMarketCoin(false) != null) {
                        // Trade pair rows are found by their "tradeView_" tag
                        for (i in 0 until binding.llContainer.childCount) {
                            val child = binding.llContainer.getChildAt(i)
                            if (child.tag != null && child.tag.toString().startsWith("tradeView_")) {
                                // The tag "tradeView_BTC/USDT" becomes the key "BTCUSDT" after the
                                // prefix and the slash are removed.
                                val entityEntity = MarketUtils.marketsByName[child.tag.toString().replace("tradeView_", "").replace("/", "")]
                                entityEntity?.let { entity ->
                                    bindTradeViewDetails(entity, binding.llContainer.getChildAt(i))
                                }
                            }
                        }
                    }
                }
            }
            override fun onError(error: ResultError?) {}
        })
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onPageStart in onResume under the same page name.
        AnalyticsTracker.onPageEnd("coinTradeDetail")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("coinTradeDetail")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketEvent(event: SocketEvent) {
        // Socket type 141 refreshes balances only for account type 1.
        if (accountType == 1 && event.type == 141) {
            refreshAssetDisplay(AppPrefs.getSharedInstance().getBoolean2("isHideAsset", false))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMarket(event: MessageEvent) {
        // Only type 21 closes the screen; type 3, posted by trade rows, is ignored here.
        if (event.type == 21) finish()
    }

    // USDT pairs first, then BTC, then ETH, the rest by name in descending order; nulls last
    private object MarketsComparator : java.util.Comparator<MarketsEntity?> {
        /**
         * Example: ETH/BTC, ABC/USDT, XYZ/USDT and A/B sort as XYZ/USDT, ABC/USDT, ETH/BTC, A/B.
         */
        override fun compare(left: MarketsEntity?, right: MarketsEntity?): Int {
            return if (left == null && right == null) 0 else if (left == null) 1 else if (right == null) -1 else {
                val name = left.name
                val name2 = right.name
                // Pairs in different buckets are ordered by bucket; pairs in the same bucket fall
                // through to the name comparison.
                val bucketOrder = bucket(name).compareTo(bucket(name2))
                if (bucketOrder != 0) return bucketOrder
                name2.compareTo(name)
            }
        }

        /**
         * Checks run in this order and the first match wins, using substring matching.
         */
        private fun bucket(name: String): Int = when {
            name.contains("/USDT") -> 0
            name.contains("/BTC") -> 1
            name.contains("/ETH") -> 2
            else -> 3
        }
    }

    companion object {
        private const val EXTRA_NAME_KEY = "name"
        private const val EXTRA_TYPE_KEY = "type"

        /**
         * Use this entry point so the extras match the keys initView reads; type should be one of
         * the account types handled there.
         */
        fun start(activity: Activity, coinName: String, type: Int) {
            activity.startActivity(Intent(activity, WalletInfoActivity::class.java)
                .putExtra(EXTRA_NAME_KEY, coinName)
                .putExtra(EXTRA_TYPE_KEY, type))
        }
    }
}
