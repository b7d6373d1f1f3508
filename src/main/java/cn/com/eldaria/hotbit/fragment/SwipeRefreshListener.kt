/*
 * Both callbacks do the same single thing, hiding loading, so the pull-to-refresh spinner stops
 * whether the reload worked or failed. The result and the error are ignored.
 */
package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry

/**
 * Ends the pull-to-refresh once the forced market reload answers, either way.
 */
class SwipeRefreshListener(private val fragment: HomeFragment) : ApiRegistry.ResponseListener<Boolean> {
    override fun onSuccess(result: Boolean?) {
        fragment.hideLoadingOnUiThread()
    }

    override fun onError(error: ResultError?) {
        fragment.hideLoadingOnUiThread()
    }
}
