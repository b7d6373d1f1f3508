/*
 * Retrofit call adapter that reports successType as the response type and wraps each call in
 * ErrorHandlingCall, passing along the error-body converter and resource resolver.
 */
package com.ixrevan.sns.core.network.call.adapter

import com.ixrevan.sns.core.common.ResourceResolver
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

internal class ErrorCallAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>,
    private val errors: ResourceResolver
) : CallAdapter<S, Call<S>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<S> = ErrorHandlingCall(call, errorBodyConverter, errors)
}
