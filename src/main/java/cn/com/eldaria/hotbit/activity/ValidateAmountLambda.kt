/*
 * Checks a transfer amount against the symbol's available balance in MarketUtils.otcAccounts
 * before submitting amountText. If that map is not loaded yet, it calls requestFutureAccounts
 * instead of submitting.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.model.UserAccountsListEntity

internal class ValidateAmountLambda(
    private val symbol: String,
    private val amount: Double,
    private val activity: TransferAsset2Activity,
    private val amountText: String
) : () -> Unit {

    override fun invoke() {
        val assets: Map<String, UserAccountsListEntity.DataEntity>? = MarketUtils.otcAccounts
        if (assets != null) {
            val entity = assets[symbol]
            if (entity != null) {
                // The comparison is strict: amount 10 against available 10 passes and submits,
                // while 10.5 shows deal_022.
                if (amount > java.lang.Double.valueOf(entity.available)) {
                    ToastUtils.showRes(R.string.deal_022)
                    return
                }
                activity.submitTransfer(amountText)
                return
            }
            // A symbol with no entry is treated like an insufficient balance.
            ToastUtils.showRes(R.string.deal_022)
            return
        }
        // Balances not loaded yet
        activity.requestFutureAccounts()
    }
}
