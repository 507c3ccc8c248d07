/*
 * Runs a request block in the caller's context and returns its response unchanged, with no switch
 * of dispatcher.
 */
package com.zenrilix.common.base

import com.zenrilix.common.network.IBaseObjectResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 执行请求块，返回响应结果
 * @param block 执行请求的内容
 */
public suspend fun CoroutineScope.launchRequestBlock(
    block: suspend CoroutineScope.() -> IBaseObjectResponse<*>
): IBaseObjectResponse<*> {
    return block()
}
