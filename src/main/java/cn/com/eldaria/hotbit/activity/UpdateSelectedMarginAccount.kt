/*
 * Fills the transfer screen's available amount from the margin account map for the selected
 * symbol, or starts a socket asset fetch while that map is still null. As a Function0 it can be
 * passed anywhere a plain () -> Unit callback is expected.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.asset.summary.MarketUtils

/**
 * Margin variant: with no accounts loaded it only asks the socket for account data, so the amount
 * stays unfilled until a later call.
 */
internal class UpdateSelectedMarginAccount(
    private val activity: TransferAsset2Activity,
) : Function0<Unit> {
    override fun invoke() {
        val accounts = MarketUtils.marginAccounts
        if (accounts == null) {
            ApiRegistry.socketRequester.fetchAssets(false)
        } else {
            val selectedSymbol = TransferAsset2Activity.getSelectedSymbol(activity)
            // A symbol with no entry in the map passes null to fillAvailableAmount.
            TransferAsset2Activity.fillAvailableAmount(activity, accounts[selectedSymbol])
        }
    }
}
