/*
 * Gson model for a list response; it reads the message from either "msg" or "message" and counts
 * code 200 or 0 as success.
 */
package com.zenrilix.common.network

import com.google.gson.annotations.SerializedName

data class BaseListResult<T>(
    @SerializedName(value = "msg", alternate = ["message"])
    val message: String?,
    val code: Int,
    val data: List<T>
) : IBaseListResponse<T> {
    override fun code(): Int {
        return code
    }

    override fun msg(): String {
        // A missing message becomes an empty string, so callers never receive null.
        return message.orEmpty()
    }

    override fun data(): List<T>? {
        return data
    }

    override val isSuccess: Boolean
        get() = code == 200 || code == 0
}
