/*
 * Runs when the maintenance check for a tapped row answers. position was captured at tap time and
 * is looked up again in the adapter's current data, so if the list has shrunk meanwhile the tap is
 * simply dropped.
 */
package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.android.bean.MaintainNew
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.model.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * A tapped gainers/losers/new-coins row opens the trade tab on its pair (MessageEvent 3) unless
 * spot trading is under maintenance.
 */
class SymbolClickAction(private val fragment: HomeFragment, private val position: Int) :
    ApiRegistry.ResponseListener<MaintainNew?> {
    override fun onSuccess(result: MaintainNew?) {
        // A null reply counts as no maintenance.
        if (result != null && result.isSpotAndETF()) return
        val market = fragment.symbolsAdapter?.data?.getOrNull(position) ?: return
        EventBus.getDefault().post(MessageEvent(3, market.name))
    }

    /**
     * A failed maintenance check opens nothing.
     */
    override fun onError(error: ResultError?) {}
}
