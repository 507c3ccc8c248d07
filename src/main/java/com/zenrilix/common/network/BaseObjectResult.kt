/*
 * Gson model for a single-object response; it reads the message from "msg" or "message" and treats
 * code 200 or 0 as success.
 */
package com.zenrilix.common.network

import com.google.gson.annotations.SerializedName
import com.zenrilix.common.temp.ResponseThrowable

data class BaseObjectResult<T>(
    @SerializedName(value = "msg", alternate = ["message"])
    val message: String?,
    val code: Int,
    val data: T
) : IBaseObjectResponse<T> {
    override fun code(): Int {
        return code
    }

    override fun msg(): String {
        return message ?: ""
    }

    override fun data(): T & Any {
        // Gson can leave data null despite its type; this getter then throws a ResponseThrowable
        // carrying the response code and message instead of returning null.
        return data ?: throw ResponseThrowable(code, message ?: "")
    }

    override val isSuccess: Boolean
        get() = code == 200 || code == 0
}
