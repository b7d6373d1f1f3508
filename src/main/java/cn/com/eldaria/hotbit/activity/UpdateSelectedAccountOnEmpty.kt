/*
 * Fills the available amount from the selected symbol's entry in MarketUtils.fiatAccounts. When
 * that map is absent, it calls refreshAssets and fills nothing.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.asset.summary.MarketUtils

internal class UpdateSelectedAccountOnEmpty(
    private val activity: TransferAsset2Activity,
) : Function0<Unit> {
    override fun invoke() {
        val accounts = MarketUtils.fiatAccounts
        if (accounts == null) {
            TransferAsset2Activity.refreshAssets(activity)
        } else {
            val selectedSymbol = TransferAsset2Activity.getSelectedSymbol(activity)
            // An unknown symbol passes null here.
            TransferAsset2Activity.fillAvailableAmount(activity, accounts[selectedSymbol])
        }
    }
}
