/*
 * Handles the reply to a request to add a symbol to the user's portfolio made from a
 * MarketChildren3Fragment row. Each outcome closes the fragment's loading dialog and shows a
 * toast, and success also records the symbol in MarketUtils.marketNames and posts
 * UserPortfoliosEvent(13).
 */
package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.event.UserPortfoliosEvent
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class PortfolioAddCallback(
    private val symbol: String,
    private val fragment: MarketChildren3Fragment,
) : ApiRegistry.ResponseListener<String> {
    override fun onError(resultError: ResultError) {
        fragment.dismissLoadingDialog()
        ToastUtils.showRes(R.string.account_063)
    }
    
    override fun onSuccess(t: String?) {
        // Recording the symbol makes the next tap on this row take the remove branch in
        // handleRowClick.
        MarketUtils.marketNames.add(symbol)
        ToastUtils.showRes(R.string.account_027)
        EventBus.getDefault().post(
            UserPortfoliosEvent(
                13
            )
        )
        fragment.dismissLoadingDialog()
    }
}
