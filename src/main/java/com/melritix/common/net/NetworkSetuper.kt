/*
 * Builds the Retrofit, Gson and OkHttp instances used for network calls. makeRetrofit takes its
 * base URL from NetworkIniter's external params, its client from makeClient and its Gson from
 * makeGson. The caller's builder block runs after the timeouts and header interceptor are set, so
 * it can add interceptors or override those timeouts.
 */
@file:JvmName("NetworkSetuper")

package com.melritix.common.net

import com.melritix.common.net.converter.RespTypeAdapterFactory
import com.melritix.common.net.interceptor.HeaderInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun makeRetrofit(
    isLongTimeout: Boolean,
    buildOkhttpClientBlock: OkHttpClient.Builder.() -> Unit = {}
): Retrofit {
    return Retrofit.Builder()
        .baseUrl(getHostUrl())
        .client(makeClient(isLongTimeout, buildOkhttpClientBlock))
        .addConverterFactory(GsonConverterFactory.create(makeGson()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .validateEagerly(true)
        .build()
}

fun makeGson(): Gson {
    return GsonBuilder()
        .registerTypeAdapterFactory(RespTypeAdapterFactory())
        .create()
}

fun makeClient(
    isLongTimeout: Boolean,
    block: OkHttpClient.Builder.() -> Unit = {}
): OkHttpClient {
    return OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(if (isLongTimeout) 60 else 30, TimeUnit.SECONDS)
        .addInterceptor(makeHeaderInterceptor())
        .apply(block)
        .build()
}

fun makeHeaderInterceptor(): HeaderInterceptor {
    return HeaderInterceptor()
}


fun getHostUrl(): String {
    return NetworkIniter.get().externalParams().httpHost()
}
