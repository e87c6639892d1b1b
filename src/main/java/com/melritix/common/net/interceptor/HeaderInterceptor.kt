package com.melritix.common.net.interceptor

import com.melritix.common.net.NetworkIniter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the auth token (empty when logged out) and the app/device headers to every request. The
 * values are read per request, so a new login token is sent on the next call.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val params = NetworkIniter.get().externalParams()
        val request = chain.request().newBuilder()
            .header("token", params.getUserToken() ?: "")
            .header("appId", params.getAppId())
            .header("appVersion", params.getAppVersion())
            .header("deviceId", params.getDeviceId())
            .build()
        return chain.proceed(request)
    }
}
