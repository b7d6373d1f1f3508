package com.ixrevan.sns.core.network.call.adapter

import com.ixrevan.sns.core.common.ResourceResolver
import com.ixrevan.sns.core.data.model.remote.response.ApiErrorResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Wraps every Call so that a failed response arrives as an SNSException carrying the server's
 * error body, its text looked up in the error dictionary.
 */
internal class ResourceCallAdapterFactory(private val errors: ResourceResolver) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, returnType)
        val errorConverter = retrofit.nextResponseBodyConverter<ApiErrorResponse>(null, ApiErrorResponse::class.java, annotations)
        return ErrorCallAdapter<Any, ApiErrorResponse>(successType, errorConverter, errors)
    }
}
