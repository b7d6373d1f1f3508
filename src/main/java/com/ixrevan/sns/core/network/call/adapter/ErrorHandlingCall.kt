/*
 * Wraps a Retrofit call so that asynchronous results reach the caller either as a success response
 * or as an SNSException failure. enqueue hands the delegate an inner callback, which maps I/O
 * errors, HTTP error bodies and other throwables before forwarding them, and which reports the
 * wrapper rather than the delegate as the call. Only enqueue is supported; execute throws.
 */
package com.ixrevan.sns.core.network.call.adapter

import com.ixrevan.sns.core.common.ResourceResolver
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.remote.response.ApiErrorResponse
import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

internal class ErrorHandlingCall<S : Any?, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>,
    private val errors: ResourceResolver
) : Call<S> by delegate {

    /**
     * Clones the delegate and wraps it again, so a retried call keeps the same error mapping.
     */
    override fun clone(): ErrorHandlingCall<S, E> = ErrorHandlingCall(delegate.clone(), errorConverter, errors)

    override fun execute(): Response<S> {
        throw UnsupportedOperationException("ApiResponseCall doesn't support execute")
    }

    override fun enqueue(callback: Callback<S>) = delegate.enqueue(ErrorMappingCallback(callback, this))

    private class ErrorMappingCallback<S : Any?, E : Any>(
        private val callback: Callback<S>,
        private val errorCall: ErrorHandlingCall<S, E>
    ) : Callback<S> {

        override fun onFailure(call: Call<S>, throwable: Throwable) {
            callback.onFailure(
                errorCall,
                if (throwable is IOException) {
                    SNSException.WrappedException(throwable)
                } else {
                    SNSException.UnknownException(throwable)
                }
            )
        }

        override fun onResponse(call: Call<S>, response: Response<S>) {
            val body = response.body()
            val errorBody = response.errorBody()

            // A successful status is passed on as a fresh success response that carries the same
            // body and headers.
            if (response.isSuccessful) {
                callback.onResponse(
                    errorCall,
                    Response.success(
                        body,
                        response.headers()
                    )
                )
            } else {
                // A missing or zero-length error body skips conversion. A converter exception also
                // yields null, so a malformed body ends up as UnknownException.
                val errorBodyInstance = if (errorBody == null || errorBody.contentLength() == 0L) {
                    null
                } else {
                    try {
                        errorCall.errorConverter.convert(errorBody)
                    } catch (e: Exception) {
                        null
                    }
                }

                // Only an ApiErrorResponse yields ApiException. Its message is the resource
                // resolved by errorName, else the resource resolved by the string form of
                // errorCode, else the server description. For example, with errorName null and
                // errorCode 1004, the resource keyed "1004" is tried before description.
                val exception: SNSException =
                    if (errorBodyInstance is ApiErrorResponse) {
                        SNSException.ApiException(
                            errorBodyInstance.errorName?.let { errorCall.errors.resolveString(it)?.toString() } ?: run {
                                val descriptionByCode = errorCall.errors.resolveString(errorBodyInstance.errorCode.toString())?.toString()

                                descriptionByCode ?: errorBodyInstance.description
                            },
                            errorBodyInstance.code,
                            errorBodyInstance.correlationId,
                            errorBodyInstance.errorCode,
                            errorBodyInstance.errorName
                        )
                    } else {
                        SNSException.UnknownException()
                    }

                callback.onFailure(errorCall, exception)
            }
        }

    }

    override fun request(): Request {
        return delegate.request()
    }

}
