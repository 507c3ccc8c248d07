/*
 * Runs keyed request blocks either concurrently or one after another. Returns their responses
 * paired with the same keys, in the input order.
 */
package com.zenrilix.common.base

import com.zenrilix.common.base.BaseViewModel.RequestMode
import com.zenrilix.common.network.IBaseObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 根据模式执行请求，返回响应结果列表
 * @param mode 请求模式
 * @param blocks 请求块
 */
public suspend fun CoroutineScope.launchRequestResponses(
    mode: RequestMode, blocks: Array<out Pair<String, suspend CoroutineScope.() -> IBaseObjectResponse<*>>>
): List<Pair<String, IBaseObjectResponse<*>>> {
    return when (mode) {
        // Any exception from a block is rethrown by its await.
        RequestMode.PARALLEL -> {
            // 并发执行：使用 async 并行启动所有请求，然后逐个 await 结果
            val deferredResponses = blocks.map { (key, block) ->
                key to async { block() }
            }
            // Awaiting in input order keeps the results matching blocks, even when later requests
            // finish first.
            deferredResponses.map { (key, deferred) ->
                key to deferred.await()
            }
        }

        // Each block starts only after the previous one returns, and an exception stops the rest.
        RequestMode.SEQUENTIAL -> {
            // 顺序执行：一个接一个地执行请求，直到全部完成
            blocks.map { (key, block) ->
                key to block()
            }
        }
    }
}
