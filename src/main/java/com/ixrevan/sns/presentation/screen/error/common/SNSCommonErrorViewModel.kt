/*
 * Reports a new default ErrorResult, not the error stored in the fragment arguments.
 */
package com.ixrevan.sns.presentation.screen.error.common

import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorViewModel

internal class SNSCommonErrorViewModel : SNSBaseErrorViewModel() {

    override fun createError(): ApiResult {
        return ApiResult.ErrorResult()
    }
}
