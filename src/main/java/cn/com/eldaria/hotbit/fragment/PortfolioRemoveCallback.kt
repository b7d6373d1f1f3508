/*
 * Handles the reply to a MarketChildren3Fragment row action for a symbol already in
 * MarketUtils.marketNames. Each outcome closes the fragment's loading dialog and shows a toast,
 * and success also drops the symbol from marketNames and posts UserPortfoliosEvent(13).
 */
package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.event.UserPortfoliosEvent
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class PortfolioRemoveCallback(
    private val symbol: String,
    private val fragment: MarketChildren3Fragment,
) : ApiRegistry.ResponseListener<String> {
    override fun onError(resultError: ResultError) {
        fragment.dismissLoadingDialog()
        ToastUtils.showRes(R.string.toast_uncollectError)
    }
    
    override fun onSuccess(t: String?) {
        // Dropping the symbol makes the next tap on this row take the add branch in
        // handleRowClick.
        MarketUtils.marketNames.remove(symbol)
        ToastUtils.showRes(R.string.market_007)
        EventBus.getDefault().post(
            UserPortfoliosEvent(
                13
            )
        )
        fragment.dismissLoadingDialog()
    }
}
