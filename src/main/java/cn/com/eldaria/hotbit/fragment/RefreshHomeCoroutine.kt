/*
 * Listens for the reload and ignores its Boolean result. Both outcomes end loading, and only
 * success continues.
 */
package cn.com.eldaria.hotbit.fragment

import android.view.View
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.FragmentHomeBinding

/**
 * Answer to the network prompt's reload: the list comes back once market data is held, and the
 * public info is fetched again.
 */
class RefreshHomeCoroutine(
    private val fragment: HomeFragment,
    private val binding: FragmentHomeBinding
) : ApiRegistry.ResponseListener<Boolean> {
    override fun onSuccess(result: Boolean?) {
        fragment.hideLoadingOnUiThread()
        // The network prompt gives way to the list only when MarketUtils already holds markets.
        // Otherwise the prompt stays, but the public info is fetched anyway.
        if (MarketUtils.marketsByName.isNotEmpty()) {
            binding.srlStore.visibility = View.VISIBLE
            binding.llNetworkContainer.visibility = View.GONE
        }
        // true here, unlike the first load's false.
        fragment.loadPublicInfo(true)
    }

    override fun onError(error: ResultError?) {
        fragment.hideLoadingOnUiThread()
    }
}
