/*
 * Returns a fresh ApiResult.UnknownFailure with default arguments each time createError is called.
 */
package com.ixrevan.sns.presentation.screen.error.init

import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorViewModel

internal class SNSInitErrorViewModel : SNSBaseErrorViewModel() {

    override fun createError(): ApiResult {
        return ApiResult.UnknownFailure()
    }
}
