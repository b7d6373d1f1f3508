/*
 * Fills the transfer screen's available amount from the per-symbol spot accounts, or, while that
 * map is null, calls promptLoginIfNeededFor with false and fills nothing.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.asset.summary.MarketUtils

/**
 * Like UpdateSelectedAccount, but reads accountsBySymbol and uses promptLoginIfNeededFor.
 */
internal class UpdateSelectedSpotAccount(
    private val activity: TransferAsset2Activity,
) : Function0<Unit> {
    override fun invoke() {
        val accounts = MarketUtils.accountsBySymbol
        if (accounts == null) {
            TransferAsset2Activity.promptLoginIfNeededFor(activity, false)
        } else {
            val selectedSymbol = TransferAsset2Activity.getSelectedSymbol(activity)
            // The map was read once into accounts, so the null check and this lookup see the same
            // instance; an absent symbol yields null.
            TransferAsset2Activity.fillAvailableAmount(activity, accounts[selectedSymbol])
        }
    }
}
