/*
 * Builds a Retrofit service for the given interface with a Gson converter, an RxJava2 call adapter
 * and an OkHttp client at the chosen log level. Every call builds a new Retrofit and client. The
 * base URL defaults to Host.getServiceUrl().
 */
package com.zenrilix.common.network

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object GsonRetrofitProvider {
    /**
     * One Gson instance, taken from GsonFactory's singleton, is shared by every service built
     * here.
     */
    private val safeGson: Gson = GsonFactory.getSingletonGson()
    fun <T> api(
        serviceClass: Class<T>,
        logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY,
        url: String = Host.getServiceUrl()
    ): T = Retrofit.Builder()
        .client(HttpClientFactory.getClient(logLevel))
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(safeGson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(serviceClass)
}
