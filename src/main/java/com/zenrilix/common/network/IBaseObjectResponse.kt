/*
 * Contract for single-object responses whose data() returns a non-null value.
 */
package com.zenrilix.common.network

interface IBaseObjectResponse<T> {
    fun code(): Int
    fun msg(): String
    fun data(): T & Any
    val isSuccess: Boolean
}
