/*
 * Compares the requested amount with the available balance of one entry in
 * MarketUtils.cryptoAccounts and submits the transfer only if that entry exists and covers it. If
 * the map is missing, it calls promptLoginIfNeededAltFor with true instead.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.util.ToastUtils

internal class CheckBalanceOrReloadTransfer(
    private val accountKey: String,
    private val amount: Double,
    private val activity: TransferAsset2Activity,
    private val symbol: String,
) : Function0<Unit> {
    override fun invoke() {
        val accounts = MarketUtils.cryptoAccounts
        if (accounts == null) {
            TransferAsset2Activity.promptLoginIfNeededAltFor(activity, true)
            return
        }

        val account = accounts[accountKey]
        if (account == null) {
            ToastUtils.showRes(R.string.deal_022)
        } else if (amount > account.available.toDouble()) {
            ToastUtils.showRes(R.string.deal_022)
        } else {
            TransferAsset2Activity.submitTransfer(activity, symbol)
        }
    }
}
