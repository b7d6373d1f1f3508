/*
 * Ends the loading state and nothing more; the error is neither read nor shown.
 */
package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.android.network.http.response.ResultError

/**
 * A failed public info load only ends the loading state; the header keeps its reload button.
 */
internal fun HomeFragment.publicInfoErrorCoroutine(e: ResultError?) {
    hideLoadingOnUiThread()
}
