/*
 * Sets the tvAvailable text from the selected symbol's entry in MarketUtils.cryptoAccounts with
 * last argument 1. When that map is absent, it passes null with last argument 2.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.asset.summary.MarketUtils

internal class ReloadAccountEntry(
    private val refreshFirst: Boolean,
    private val activity: TransferAsset2Activity,
) : Function0<Unit> {
    override fun invoke() {
        if (MarketUtils.cryptoAccounts == null) {
            // refreshFirst controls only this extra call; the text is set in both branches.
            if (refreshFirst) {
                TransferAsset2Activity.promptLoginIfNeededAltFor(activity, false)
            }
            TransferAsset2Activity.setBalanceTextFor(
                activity,
                TransferAsset2Activity.getBinding(activity).tvAvailable,
                null,
                2,
            )
        } else {
            val selectedSymbol = TransferAsset2Activity.getSelectedSymbol(activity)
            TransferAsset2Activity.setBalanceTextFor(
                activity,
                TransferAsset2Activity.getBinding(activity).tvAvailable,
                MarketUtils.cryptoAccounts[selectedSymbol],
                1,
            )
        }
    }
}
