/*
 * Handles the reply to a request that removes the symbol from favorites. On success it drops the
 * symbol from the shared MarketUtils.marketNames list, deselects the toolbar star, shows
 * market_007, posts UserPortfoliosEvent(13) and hides the activity's loading state. On error it
 * hides loading and shows toast_uncollectError. Both paths end the loading state, as in
 * AddFavoriteCallback.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.event.UserPortfoliosEvent
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityContractDetailsBinding
import cn.com.eldaria.hotbit.util.ToastUtils
import org.greenrobot.eventbus.EventBus

internal class RemoveFavoriteCallback(
    private val symbol: String,
    private val binding: ActivityContractDetailsBinding,
    private val activity: ContractDetailsActivity
) : ApiRegistry.ResponseListener<String> {
    override fun onSuccess(t: String?) {
        MarketUtils.marketNames.remove(symbol)
        binding.toolbarCollect.isSelected = false
        ToastUtils.showRes(R.string.market_007)
        EventBus.getDefault().post(UserPortfoliosEvent(13))
        ContractDetailsActivity.hideLoading(activity)
    }

    override fun onError(e: ResultError) {
        ContractDetailsActivity.hideLoading(activity)
        ToastUtils.showRes(R.string.toast_uncollectError)
    }
}
