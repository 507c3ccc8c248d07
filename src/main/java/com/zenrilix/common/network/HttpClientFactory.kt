/*
 * Creates a new OkHttp client on each call with a 60-second connect timeout, 30-second read and
 * write timeouts, a header interceptor and a logger.
 */
package com.zenrilix.common.network

import com.zenrilix.common.network.interceptor.InterceptorUtil
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object HttpClientFactory {
    fun getClient(logLevel: HttpLoggingInterceptor.Level): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(InterceptorUtil.getHeadQlkInterceptor())
            .addInterceptor(InterceptorUtil.getLoggerInterceptor(logLevel))
        return builder.build()
    }
}
