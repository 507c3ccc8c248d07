/*
 * Replaces a null or missing data field with an empty string in JSON bodies whose code is 200, and
 * rebuilds the response with the original content type. Other codes and unparsable bodies leave
 * the response unchanged.
 */
package com.tormeria.common.network.interceptor

import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * @name HandleErrorInterceptor
 */
class HandleErrorInterceptor : ResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String, body: String): Response {
        try {
            val json = JSONObject(body)
            // A missing code becomes -1, which fails the 200 check, so the body passes through.
            val code = json.optInt("code", -1)
            if (code != 200) return response
            //将data为null的节点赋予默认值为""
            if(json.isNull("data")) {
                json.put("data","")
                return response.newBuilder().body(
                    json.toString().toResponseBody(response.body?.contentType())).build()
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
