/*
 * Fills the transfer screen's available text from the spot balances cached in
 * MarketUtils.accountsBySymbol. When that cache is empty and refreshFirst is set, it opens login
 * for a logged-out user or starts a balance query for a logged-in one.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.asset.summary.MarketUtils

/**
 * Same as ReloadAccountEntry, but backed by accountsBySymbol and promptLoginIfNeededFor.
 */
internal class ReloadSpotAccountEntry(
    private val refreshFirst: Boolean,
    private val activity: TransferAsset2Activity,
) : Function0<Unit> {
    override fun invoke() {
        if (MarketUtils.accountsBySymbol == null) {
            if (refreshFirst) {
                // false is passed on as the refresh flag of the balance query.
                TransferAsset2Activity.promptLoginIfNeededFor(activity, false)
            }
            // Null account with mode 2 is shown whether or not a refresh was started.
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
                MarketUtils.accountsBySymbol[selectedSymbol],
                1,
            )
        }
    }
}
