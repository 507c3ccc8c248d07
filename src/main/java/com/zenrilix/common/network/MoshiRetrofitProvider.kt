/*
 * Moshi version of GsonRetrofitProvider: it builds a Retrofit service over a client from
 * HttpClientFactory. It always uses Host.getServiceUrl(), because it takes no URL parameter.
 */
package com.zenrilix.common.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object MoshiRetrofitProvider {
    /**
     * KotlinJsonAdapterFactory lets Moshi build Kotlin classes through reflection, respecting
     * constructor defaults and nullability.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    fun <T> api(
        serviceClass: Class<T>,
        logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY
    ): T = Retrofit.Builder()
        .client(HttpClientFactory.getClient(logLevel))
        .baseUrl(Host.getServiceUrl())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(serviceClass)
}
