/*
 * Wraps one assignment as a function object, so callers can fill a shared reference with the
 * cached crypto account map, which may be null.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.model.UserAccountsListEntity
import kotlin.jvm.internal.Ref

internal class SetCryptoAccountsLambda(
    private val ref: Ref.ObjectRef<Map<String, UserAccountsListEntity.DataEntity>?>
) : () -> Unit {

    /**
     * Points ref at the crypto account balances from MarketUtils.
     */
    override fun invoke() {
        ref.element = MarketUtils.cryptoAccounts
    }
}
