package com.ixrevan.sns.core.network.interceptors.auth

import com.ixrevan.sns.core.device.storage.DeviceStorage
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request with the device id the SDK keeps in its storage.
 */
internal class AuthInterceptor(private val storage: DeviceStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Device-Id", storage.getDeviceId()).build())
}
