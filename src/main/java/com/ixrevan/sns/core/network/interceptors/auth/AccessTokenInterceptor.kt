package com.ixrevan.sns.core.network.interceptors.auth

import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.ValueHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session token; on 401 asks the host's TokenExpirationHandler for a new one and
 * repeats the request once with it.
 */
internal class AccessTokenInterceptor(private val token: ValueHolder<String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request().newBuilder().header(HEADER, token.get()).build())
        if (response.code != 401) return response
        val newToken = SNSMobileSDK.tokenExpirationHandler?.onTokenExpired()
        if (newToken.isNullOrEmpty()) return response
        response.close()
        token.put(newToken)
        return chain.proceed(chain.request().newBuilder().header(HEADER, newToken).build())
    }

    private companion object {
        const val HEADER = "X-Access-Token"
    }
}
