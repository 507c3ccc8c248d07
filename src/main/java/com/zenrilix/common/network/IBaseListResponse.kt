/*
 * Contract for list responses: code, message, data that may be null, and a success flag.
 */
package com.zenrilix.common.network

interface IBaseListResponse<T> {
    fun code(): Int
    fun msg(): String
    fun data(): List<T>?
    val isSuccess: Boolean
}
