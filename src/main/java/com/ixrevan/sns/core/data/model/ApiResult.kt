/*
 * Sealed, serializable result variants for API calls: ErrorFailure carries a description and
 * optional SNSException.ApiException, while the other three each hold only an optional exception.
 */
package com.ixrevan.sns.core.data.model

import java.io.Serializable

sealed class ApiResult : Serializable {

    class ErrorFailure(
        val description: String?,
        val error: SNSException.ApiException? = null
    ) : ApiResult()

    class ExceptionFailure(val exception: Exception? = null) : ApiResult()

    class UnknownFailure(val exception: Exception? = null) : ApiResult()

    class ErrorResult(val exception: Exception? = null) : ApiResult()
}
