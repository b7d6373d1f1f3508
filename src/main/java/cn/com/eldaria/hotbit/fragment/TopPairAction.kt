/*
 * Handles the maintenance reply for a tapped top pair. A null reply counts as open, the pair is
 * found by position in topPairsData, and its content is what the trade tab receives.
 */
package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.android.bean.MaintainNew
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.model.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * A tapped top pair opens the trade tab on it (MessageEvent 3) unless spot trading is under
 * maintenance.
 */
class TopPairAction(private val fragment: HomeFragment, private val position: Int) :
    ApiRegistry.ResponseListener<MaintainNew?> {
    override fun onSuccess(result: MaintainNew?) {
        if (result != null && result.isSpotAndETF()) return
        // getOrNull drops the tap if topPairsData has shrunk below position since the tap.
        val pair = fragment.topPairsData.getOrNull(position) ?: return
        EventBus.getDefault().post(MessageEvent(3, pair.content))
    }

    /**
     * A failed check opens nothing.
     */
    override fun onError(error: ResultError?) {}
}
