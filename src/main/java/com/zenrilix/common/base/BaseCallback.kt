package com.zenrilix.common.base

/**
 * A one-shot result: [error] is 0 on success, otherwise an error code; [data] is the result.
 */
interface BaseCallback<T> {
    fun callback(error: Int, data: T)
}
