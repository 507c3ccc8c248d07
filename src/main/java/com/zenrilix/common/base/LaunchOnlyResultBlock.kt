/*
 * Runs a block on the IO dispatcher, then passes its result to the success callback.
 */
package com.zenrilix.common.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 执行请求块，返回结果数据
 * @param block 执行请求的内容，在IO线程中执行
 * @param success 请求成功回调
 */
public suspend fun <T> CoroutineScope.launchOnlyResultBlock(
    block: suspend CoroutineScope.() -> T, success: (T) -> Unit
) {
    val result = withContext(Dispatchers.IO) { block() }
    // Runs back on the caller's context, and is skipped if the block throws.
    success(result)
}
