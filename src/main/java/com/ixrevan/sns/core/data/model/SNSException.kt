/*
 * Closed set of errors: unknown or wrapped causes, or a structured API error.
 */
package com.ixrevan.sns.core.data.model

sealed class SNSException(wrap: Throwable? = null) : Exception(wrap) {

    class UnknownException(wrap: Throwable? = null): SNSException(wrap)

    class WrappedException(wrap: Throwable): SNSException(wrap)

    /**
     * Its cause is a plain exception built from description, which may be null.
     */
    data class ApiException(
        val description: String?,
        val code: Int?,
        val correlationId: String?,
        val errorCode: Int?,
        val errorName: String?,
    ) : SNSException(Exception(description))
}
