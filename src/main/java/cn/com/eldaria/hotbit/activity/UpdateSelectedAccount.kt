/*
 * Fills the available amount from the selected symbol's entry in MarketUtils.cryptoAccounts. When
 * that map is not loaded, it calls promptLoginIfNeededAltFor with false instead.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.asset.summary.MarketUtils

internal class UpdateSelectedAccount(
    private val activity: TransferAsset2Activity,
) : Function0<Unit> {
    override fun invoke() {
        val accounts = MarketUtils.cryptoAccounts
        if (accounts == null) {
            TransferAsset2Activity.promptLoginIfNeededAltFor(activity, false)
        } else {
            val selectedSymbol = TransferAsset2Activity.getSelectedSymbol(activity)
            // Passes null when the symbol has no entry.
            TransferAsset2Activity.fillAvailableAmount(activity, accounts[selectedSymbol])
        }
    }
}
