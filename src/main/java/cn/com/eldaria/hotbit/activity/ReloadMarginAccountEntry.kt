/*
 * Fills the transfer screen's available text from the funding-account balances cached in
 * MarketUtils.marginAccounts. With no cache, it can first ask the socket for the assets, and it
 * then shows the not-loaded placeholder. With a cache, it shows the selected symbol's entry.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.asset.summary.MarketUtils

/**
 * Margin version of ReloadAccountEntry; refreshFirst triggers a socket account-data request
 * instead of a login prompt.
 */
internal class ReloadMarginAccountEntry(
    private val refreshFirst: Boolean,
    private val activity: TransferAsset2Activity,
) : Function0<Unit> {
    override fun invoke() {
        if (MarketUtils.marginAccounts == null) {
            if (refreshFirst) {
                ApiRegistry.socketRequester.fetchAssets(false)
            }
            // The balance text is always updated, even when no request was sent, using a null
            // account and mode 2.
            TransferAsset2Activity.setBalanceTextFor(
                activity,
                TransferAsset2Activity.getBinding(activity).tvAvailable,
                null,
                2,
            )
        } else {
            // A symbol that is absent from the map passes null with mode 1, which shows 0.
            val selectedSymbol = TransferAsset2Activity.getSelectedSymbol(activity)
            TransferAsset2Activity.setBalanceTextFor(
                activity,
                TransferAsset2Activity.getBinding(activity).tvAvailable,
                MarketUtils.marginAccounts[selectedSymbol],
                1,
            )
        }
    }
}
