/*
 * Runs the same balance check as ValidateAmountLambda but against MarketUtils.marginAccounts. When
 * that map is null, it calls requestMarginAccounts(true) rather than submitting.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.model.UserAccountsListEntity

internal class ValidateAmountRetryLambda(
    private val symbol: String,
    private val amount: Double,
    private val activity: TransferAsset2Activity,
    private val amountText: String
) : () -> Unit {

    override fun invoke() {
        val assets: Map<String, UserAccountsListEntity.DataEntity>? = MarketUtils.marginAccounts
        if (assets != null) {
            val entity = assets[symbol]
            if (entity != null) {
                // Only an amount strictly above available is rejected; for example, 5.0 against 5
                // still submits.
                if (amount > java.lang.Double.valueOf(entity.available)) {
                    ToastUtils.showRes(R.string.deal_022)
                    return
                }
                activity.submitTransfer(amountText)
                return
            }
            // A missing symbol entry shows the same deal_022 message as an amount that is too
            // large.
            ToastUtils.showRes(R.string.deal_022)
            return
        }
        // Balances not loaded yet
        activity.requestMarginAccounts(true)
    }
}
