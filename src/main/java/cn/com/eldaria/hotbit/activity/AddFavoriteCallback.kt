/*
 * Handles the reply to a request that adds the symbol to the user's favorites. On success it
 * records the symbol in the shared MarketUtils.marketNames list, selects the toolbar star, shows
 * account_027, posts UserPortfoliosEvent(13) and hides the activity's loading state. On error it
 * hides loading and shows account_063.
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

internal class AddFavoriteCallback(
    private val symbol: String,
    private val binding: ActivityContractDetailsBinding,
    private val activity: ContractDetailsActivity
) : ApiRegistry.ResponseListener<String> {
    override fun onSuccess(t: String?) {
        // The contains check keeps the shared list free of duplicates when the symbol is already
        // present.
        if (!MarketUtils.marketNames.contains(symbol)) MarketUtils.marketNames.add(symbol)
        binding.toolbarCollect.isSelected = true
        ToastUtils.showRes(R.string.account_027)
        EventBus.getDefault().post(UserPortfoliosEvent(13))
        ContractDetailsActivity.hideLoading(activity)
    }

    override fun onError(e: ResultError) {
        ContractDetailsActivity.hideLoading(activity)
        ToastUtils.showRes(R.string.account_063)
    }
}
