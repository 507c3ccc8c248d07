/*
 * Passes a request failure straight to the given error callback and does nothing else with it.
 */
package com.zenrilix.common.base

import com.zenrilix.common.temp.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 请求失败，回调错误
 */
public suspend fun CoroutineScope.launchOnlyResultError(
    throwable: ResponseThrowable,
    error: (ResponseThrowable) -> Unit
) {
    error(throwable)
}
