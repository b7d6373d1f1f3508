/*
 * Wraps one assignment as a function object, so callers can fill a shared reference with
 * MarketUtils.otcAccounts, which may be null.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.model.UserAccountsListEntity
import kotlin.jvm.internal.Ref

internal class SetFutureAccountsLambda(
    private val ref: Ref.ObjectRef<Map<String, UserAccountsListEntity.DataEntity>?>
) : () -> Unit {

    /**
     * Points ref at the future account balances from MarketUtils.
     */
    override fun invoke() {
        ref.element = MarketUtils.otcAccounts
    }
}
