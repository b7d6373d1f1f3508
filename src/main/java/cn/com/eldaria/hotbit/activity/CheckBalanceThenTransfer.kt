/*
 * Runs the same balance check against MarketUtils.marginAccounts. submitTransfer runs only when
 * the entry exists and its available amount is at least the requested amount; otherwise the
 * deal_022 message is shown.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.util.ToastUtils

internal class CheckBalanceThenTransfer(
    private val accountKey: String,
    private val amount: Double,
    private val activity: TransferAsset2Activity,
    private val symbol: String,
) : Function0<Unit> {
    override fun invoke() {
        val accounts = MarketUtils.marginAccounts
        if (accounts == null) {
            // With no margin map, it only requests an asset fetch and returns without checking or
            // submitting.
            ApiRegistry.socketRequester.fetchAssets(false)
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
