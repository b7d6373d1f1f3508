/*
 * Returns a fresh ApiResult.ExceptionFailure with default arguments each time createError is
 * called.
 */
package com.ixrevan.sns.presentation.screen.error.network

import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorViewModel

internal class SNSNetworkErrorViewModel : SNSBaseErrorViewModel() {

    override fun createError(): ApiResult {
        return ApiResult.ExceptionFailure()
    }
}
