package com.zenrilix.common.api

/**
 * onSuccess delivers a typed value of type T. onError gives an error code and a description that
 * may be null.
 */
interface ValueCallback<T> {
    /**
     * 异步调用成功时调用的
     */
    fun onSuccess(value: T)

    /**
     * 异步调用失败时调用的.
     *
     * @param errCode
     * 错误码
     * @param description
     * 错误描述
     */
    fun onError(errCode: Int, description: String?)
}
