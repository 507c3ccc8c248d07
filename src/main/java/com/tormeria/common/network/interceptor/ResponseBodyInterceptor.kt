package com.tormeria.common.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that hands a response together with its request URL and body text to
 * [intercept]; the subclass returns the response to pass on (the same one or a rewritten one).
 * The body is read from a copy, so the original can still be consumed.
 */
abstract class ResponseBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.body == null) return response
        val body = response.peekBody(Long.MAX_VALUE).string()
        return intercept(response, request.url.toString(), body)
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
