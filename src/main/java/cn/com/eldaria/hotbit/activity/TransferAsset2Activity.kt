/*
 * Transfers an amount of one coin between two of the user's accounts, each chosen by index into
 * ACCOUNT_NAMES. selectAccountByName redraws the chosen pair and symbol and asks balanceAction for
 * the from-account's balance; the same helpers fill the amount when the All button is used.
 * Confirm first asks the server for the transfer accounts through TransferCheckCallback. Balances
 * come from maps cached in MarketUtils; a missing map is requested over the socket or the REST API
 * and is shown as "--" while it is missing.
 */
package cn.com.eldaria.hotbit.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.wallet.WalletAsset
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.custom.CommonChooseTypeDialog
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.databinding.ActivityFTransferAsset2Binding
import cn.com.eldaria.hotbit.model.UserAccountsListEntity
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.ToastUtils
import kotlin.jvm.internal.Ref

/**
 * Moves a coin between two of the user's accounts. Extras: "selectSymbol", "fromAccount" and
 * "toAccount" (indexes into ACCOUNT_NAMES). The per-account work is done by the helper classes of
 * this package (UpdateSelectedAccount*, ReloadAccountEntry*, CheckBalance*, ValidateAmount*, ...).
 */
class TransferAsset2Activity : Base2Activity<ActivityFTransferAsset2Binding>() {
    /**
     * The symbol being moved. It stays "USDT" unless the launch extra or the search screen sets
     * another.
     */
    var currentSymbol = "USDT"
    /**
     * Decimal places taken from the last balance entry with a positive prec_show; starts at 8.
     */
    var amountPrecision = 8
    /**
     * chooseAccount swaps the two sides instead of letting the user pick the same account for
     * both.
     */
    var fromAccount = ACCOUNT_SPOT
    var toAccount = ACCOUNT_FUNDING
    private var loadingDialog: LoadingDialog? = null

    override fun createBinding(): ActivityFTransferAsset2Binding =
        ActivityFTransferAsset2Binding.inflate(layoutInflater)

    override fun init() {
        // An empty extra is ignored, like a missing one.
        intent.getStringExtra("selectSymbol")?.let { if (it.isNotEmpty()) currentSymbol = it }
        fromAccount = intent.getIntExtra("fromAccount", fromAccount)
        toAccount = intent.getIntExtra("toAccount", toAccount)
    }

    override fun initView() {
        binding.inclToolbar.titleText.setText(R.string.Investment_047)
        binding.inclToolbar.leftButton.setOnClickAction(BackPressLambda(binding, this))
        binding.etNumber.addTextChangedListener(AmountTextWatcher(binding, this))
        // Swaps the two sides and redraws, which also clears the typed amount.
        binding.flTransfer.setOnClickAction {
            val from = fromAccount
            fromAccount = toAccount
            toAccount = from
            selectAccountByName()
        }
        binding.viewFromBtn.setOnClickAction { chooseAccount(true) }
        binding.viewToBtn.setOnClickAction { chooseAccount(false) }
        binding.clSelectCoinContainer.setOnClickAction { loadSymbols(true) }
        // All fills the amount field with the from-account's available balance, using the
        // amount-filling variant of the helper.
        binding.tvAll.setOnClickAction { balanceAction(fromAccount, false).invoke() }
        binding.tvConfirm.setOnClickAction {
            // The transfer accounts are loaded from the server first, and TransferCheckCallback
            // handles the reply.
            ApiRegistry.apiService.loadTransferAccounts(false, TransferCheckCallback(true, this))
        }
    }

    override fun initData() {
        // Draws the screen directly, unless ETF is one of the two sides; in that case the symbol
        // list is requested first.
        loadSymbols(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == RESULT_OK && data != null) {
            // The search screen returns the chosen symbol under the "areaCode" extra.
            data.getStringExtra("areaCode")?.let { currentSymbol = it }
            selectAccountByName()
        }
    }

    /**
     * An out-of-range index gives an empty name, which also shows as an empty label and builds a
     * kindType such as "SPOT_".
     */
    fun getAccountName(account: Int): String = ACCOUNT_NAMES.getOrElse(account) { "" }

    /** Display name of an account, as the transfer history shows it. */
    private fun getAccountLabel(account: Int): String = when (getAccountName(account)) {
        "SPOT" -> getString(R.string.funds_077)
        "CARD" -> getString(R.string.wallet_account_funding)
        "CONTRACT" -> getString(R.string.futures_title)
        "INVEST" -> getString(R.string.Investment_001)
        else -> getAccountName(account)
    }

    /** Picks the from- or to-account; picking the other side's account swaps the two. */
    private fun chooseAccount(from: Boolean) {
        // There is one label per ACCOUNT_NAMES entry, so the dialog index is the account index.
        val labels = ACCOUNT_NAMES.indices.map { getAccountLabel(it) }.toTypedArray()
        val dialog = CommonChooseTypeDialog.newInstance(labels)
        dialog.setListener { index, _ ->
            val other = if (from) toAccount else fromAccount
            // Example: from is CARD (0) and to is SPOT (1). Picking SPOT for the from side swaps
            // them to from SPOT and to CARD, so the two sides never become equal.
            if (index == other) {
                // fromAccount is read before also runs, so the old from value ends up in
                // toAccount.
                toAccount = fromAccount.also { fromAccount = toAccount }
            } else if (from) {
                fromAccount = index
            } else {
                toAccount = index
            }
            selectAccountByName()
        }
        dialog.showDialog(fragmentManager)
    }

    /** Shows the chosen accounts and symbol and the from-account's balance of the symbol. */
    fun selectAccountByName() {
        binding.tvFromAccount.text = getAccountLabel(fromAccount)
        binding.tvToAccount.text = getAccountLabel(toAccount)
        binding.tvSymbol.text = currentSymbol
        binding.tvShowSymbol.text = currentSymbol
        // Clears the amount on every redraw, so a swap or a new symbol never keeps an amount that
        // was typed for another account.
        binding.etNumber.setText("")
        // true picks the balance-text variant, which leaves the amount field alone.
        balanceAction(fromAccount, true).invoke()
    }

    /** Runs the balance check for the from-account; each check ends in submitTransfer. */
    fun triggerInputValidation() {
        val amountText = binding.etNumber.text.toString()
        val amount = amountText.toDoubleOrNull()
        // Example: "", "abc", "0" and "-1" all stop here, while "0.5" goes on.
        if (TextUtils.isEmpty(amountText) || amount == null || amount <= 0) {
            ToastUtils.showRes(R.string.transfer_input_hint_amount)
            return
        }
        // Funding, ETF and contract balances are checked by their own helpers. Spot and invest, in
        // the else branch, are compared against a map directly.
        when (fromAccount) {
            ACCOUNT_FUNDING -> CheckBalanceThenTransfer(currentSymbol, amount, this, amountText).invoke()
            ACCOUNT_ETF -> CheckBalanceOrReloadTransfer(currentSymbol, amount, this, amountText).invoke()
            ACCOUNT_CONTRACT -> ValidateAmountLambda(currentSymbol, amount, this, amountText).invoke()
            else -> {
                val ref = Ref.ObjectRef<Map<String, UserAccountsListEntity.DataEntity>?>()
                // Spot reads its map through SetAccountsLambda; every other account here, INVEST
                // included, reads fiatAccounts.
                if (fromAccount == ACCOUNT_SPOT) SetAccountsLambda(ref).invoke() else ref.element = MarketUtils.fiatAccounts
                val entity = ref.element?.get(currentSymbol)
                // A missing map or a missing symbol entry counts as no balance. The comparison
                // uses doubles, but the text is submitted exactly as typed.
                if (entity == null || amount > entity.available.toDouble()) {
                    ToastUtils.showRes(R.string.deal_022)
                } else {
                    submitTransfer(amountText)
                }
            }
        }
    }

    fun submitTransfer(amountText: String) {
        showLoading()
        // kindType joins the two server names; for example, a transfer from SPOT to CARD gives
        // "SPOT_CARD".
        val kindType = getAccountName(fromAccount) + "_" + getAccountName(toAccount)
        ApiRegistry.apiService.transferAsset(amountText, currentSymbol, kindType, object : ResultSubscriber.Callback2<String>() {
            override fun onNext2(result: String?) {
                hideLoading()
                ToastUtils.showRes(R.string.Investment_056)
                // As TransferAssetActivity does, the cached funding, futures and financial balances are dropped (the
                // checks load a map again only when it is null) and the funding ones asked for again at once; the
                // wallet loads them all again when it is next shown (Wallet3Fragment.onResume, onHiddenChanged).
                MarketUtils.marginAccounts = null
                MarketUtils.otcAccounts = null
                MarketUtils.fiatAccounts = null
                // Passes true as force to the socket asset request for the funding balances.
                requestMarginAccounts(true)
                finish()
            }

            override fun onError2(e: ResultError?) {
                hideLoading()
                // A null error closes the dialog without a message.
                if (e != null) ApiRegistry.errorHandler.showErrorMessage(e.code, e.message)
            }
        })
    }

    fun requestFutureAccounts() {
        // When not logged in, this opens login and leaves otcAccounts untouched.
        if (!AppPrefs.isLogin()) {
            LoginActivity.start(this)
            return
        }
        // Contract balances come with the wallet balances, under the CONTRACT (or FUTURES) type.
        ApiRegistry.apiService.fetchWalletAssets(object : ResultSubscriber.Callback2<List<WalletAsset>>() {
            override fun onNext2(data: List<WalletAsset>?) {
                data?.forEach {
                    // If the wallet holds both types, the later one in the list wins. With neither
                    // type, otcAccounts keeps its old value.
                    if (it.accountType == "CONTRACT" || it.accountType == "FUTURES") MarketUtils.otcAccounts = it.assetBalance
                }
                // The mode follows whether a map is now present: a map that is still null shows
                // "--", and a map without the symbol shows 0.
                runOnUiThread { setBalanceText(binding.tvAvailable, MarketUtils.otcAccounts?.get(currentSymbol), if (MarketUtils.otcAccounts == null) 2 else 1) }
            }

            // Errors leave the text as it was.
            override fun onError2(e: ResultError?) {}
        })
    }

    fun requestMarginAccounts(force: Boolean) {
        ApiRegistry.socketRequester.fetchAssets(force)
    }

    private fun loadSymbols(openSearch: Boolean) {
        // The symbol list is fetched from the server only when ETF is on either side. Otherwise
        // the search opens with no list, or the screen just redraws.
        if (fromAccount == ACCOUNT_ETF || toAccount == ACCOUNT_ETF) {
            ApiRegistry.apiService.loadSymbolList(
                if (openSearch) SearchCoinNullableCallback(true, this) else NullableAssetListCallback(this)
            )
        } else if (openSearch) {
            // The search callback is run at once with null data, without a request.
            SearchCoinCallback(true, this).onSuccess(null)
        } else {
            selectAccountByName()
        }
    }

    /** The helper that reads the balance of the given account: fills the amount or the balance text. */
    private fun balanceAction(account: Int, balanceOnly: Boolean): () -> Unit = when (account) {
        // Each account pairs a balance-text helper, used when balanceOnly is true, with an
        // amount-filling one. INVEST uses one helper for both.
        ACCOUNT_SPOT -> if (balanceOnly) ReloadSpotAccountEntry(true, this) else UpdateSelectedSpotAccount(this)
        ACCOUNT_FUNDING -> if (balanceOnly) ReloadMarginAccountEntry(true, this) else UpdateSelectedMarginAccount(this)
        ACCOUNT_ETF -> if (balanceOnly) ReloadAccountEntry(true, this) else UpdateSelectedAccount(this)
        ACCOUNT_INVEST -> UpdateSelectedAccountOnEmpty(this)
        else -> {
            {
                // For contract (3) and any other index, this reads the cached otcAccounts, starts
                // a REST fetch when it is null, and then either shows the balance or fills the
                // amount.
                val ref = Ref.ObjectRef<Map<String, UserAccountsListEntity.DataEntity>?>()
                SetFutureAccountsLambda(ref).invoke()
                if (ref.element == null) requestFutureAccounts()
                // While the fetch runs the text shows "--", and the fetch's callback redraws it.
                if (balanceOnly) setBalanceText(binding.tvAvailable, ref.element?.get(currentSymbol), if (ref.element == null) 2 else 1)
                else fillAvailableAmount(ref.element?.get(currentSymbol))
            }
        }
    }

    /**
     * Shows the balance as loaded data. When an entry exists, it also fills the field with the
     * full available amount and puts the cursor at the end.
     */
    private fun fillAvailableAmount(entity: UserAccountsListEntity.DataEntity?) {
        setBalanceText(binding.tvAvailable, entity, 1)
        if (entity != null) {
            binding.etNumber.setText(entity.available)
            binding.etNumber.setSelection(binding.etNumber.text.length)
        }
    }

    /** mode 1: loaded data (a missing account shows 0); mode 2: not loaded yet ("--"). */
    private fun setBalanceText(view: TextView, entity: UserAccountsListEntity.DataEntity?, mode: Int) {
        // A prec_show of 0 or less keeps the previous precision.
        if (entity != null && entity.prec_show > 0) amountPrecision = entity.prec_show
        // Example with USDT: mode 2 shows "-- USDT", mode 1 with available "12.5" shows "12.5
        // USDT", and mode 1 with a null entity shows "0 USDT".
        view.text = if (mode == 2) "-- $currentSymbol" else (entity?.available ?: "0") + " " + currentSymbol
    }

    private fun showLoading() {
        // A dialog that is still showing is reused instead of stacking a second one.
        if (loadingDialog == null || !loadingDialog!!.isShowing()) {
            loadingDialog = LoadingDialog.newInstance("")
            loadingDialog!!.showDialog(fragmentManager)
        }
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    companion object {
        /**
         * Indexes into ACCOUNT_NAMES, so the order of the constants and of the names must stay the
         * same.
         */
        const val ACCOUNT_FUNDING = 0
        const val ACCOUNT_SPOT = 1
        const val ACCOUNT_ETF = 2
        const val ACCOUNT_CONTRACT = 3
        const val ACCOUNT_INVEST = 4

        /** Account names as the server's wallet config and transfer kindType spell them. */
        private val ACCOUNT_NAMES = arrayOf("CARD", "SPOT", "ETF", "CONTRACT", "INVEST")

        /**
         * Opens login when the user is logged out; otherwise asks the socket for balances with the
         * given refresh flag.
         */
        internal fun promptLoginIfNeededFor(activity: TransferAsset2Activity, refresh: Boolean) {
            if (!AppPrefs.isLogin()) LoginActivity.start(activity) else ApiRegistry.socketRequester.queryBalance(refresh)
        }

        /**
         * Same as promptLoginIfNeededFor, but the query goes to queryCserverBalance.
         */
        internal fun promptLoginIfNeededAltFor(activity: TransferAsset2Activity, refresh: Boolean) {
            if (!AppPrefs.isLogin()) LoginActivity.start(activity) else ApiRegistry.socketRequester.queryCserverBalance(refresh)
        }

        internal fun getSelectedSymbol(activity: TransferAsset2Activity): String = activity.currentSymbol

        internal fun fillAvailableAmount(activity: TransferAsset2Activity, entity: UserAccountsListEntity.DataEntity?) =
            activity.fillAvailableAmount(entity)

        /**
         * Redraws the screen on the UI thread after the asset request succeeds; errors are
         * ignored.
         */
        internal fun refreshAssets(activity: TransferAsset2Activity) {
            ApiRegistry.resultHandler.getAssets(object : ApiRegistry.ResponseListener<Map<String, cn.com.eldaria.hotbit.android.bean.financial.AssetBean>> {
                override fun onSuccess(data: Map<String, cn.com.eldaria.hotbit.android.bean.financial.AssetBean>?) {
                    activity.runOnUiThread { activity.selectAccountByName() }
                }

                override fun onError(e: ResultError) {}
            })
        }

        /**
         * These internal bridges let helper classes reach private members and the binding.
         */
        internal fun setBalanceTextFor(activity: TransferAsset2Activity, view: TextView, entity: UserAccountsListEntity.DataEntity?, mode: Int) =
            activity.setBalanceText(view, entity, mode)

        internal fun getBinding(activity: TransferAsset2Activity): ActivityFTransferAsset2Binding = activity.binding

        internal fun submitTransfer(activity: TransferAsset2Activity, amountText: String) = activity.submitTransfer(amountText)
    }
}
