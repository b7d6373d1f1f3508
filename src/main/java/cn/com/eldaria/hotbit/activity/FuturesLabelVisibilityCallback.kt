/*
 * Shows or hides the tvFuture label based on a fetched SysConfigBean, using the base part of
 * ContractDetailsActivity.currentSymbol. Nothing changes when the config is null, when the symbol
 * has no "/", or when the request fails.
 */
package cn.com.eldaria.hotbit.activity

import android.view.View
import cn.com.eldaria.hotbit.android.bean.SysConfigBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityContractDetailsBinding

internal class FuturesLabelVisibilityCallback(
    private val binding: ActivityContractDetailsBinding
) : ApiRegistry.ResponseListener<SysConfigBean> {
    override fun onSuccess(sysConfig: SysConfigBean?) {
        sysConfig?.let {
            if (ContractDetailsActivity.currentSymbol.contains("/")) {
                // Takes the text before the first slash, so "BTC/USDT" gives "BTC", and that base
                // is what displayFuturesLabel is asked about.
                val symbol = ContractDetailsActivity.currentSymbol.substring(
                    0, ContractDetailsActivity.currentSymbol.indexOf("/")
                )

                if (it.displayFuturesLabel(symbol)) {
                    // Visibility is only written when it differs from the current value, in both
                    // branches.
                    if (binding.tvFuture.visibility != View.VISIBLE) {
                        binding.tvFuture.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.tvFuture.visibility != View.GONE) {
                        binding.tvFuture.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onError(e: ResultError) {}
}
