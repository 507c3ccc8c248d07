/*
 * Runs keyed request blocks off the caller's thread and turns each response into a RequestResult
 * according to the failure strategy. It then hands the resulting map to success. Every response is
 * fetched before any is inspected, so under FAIL_FAST all requests have already run when the first
 * failure throws.
 */
package com.zenrilix.common.base

import com.zenrilix.common.base.BaseViewModel.FailureStrategy
import com.zenrilix.common.base.BaseViewModel.RequestMode
import com.zenrilix.common.base.BaseViewModel.RequestResult
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.temp.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 根据模式执行请求，处理结果
 */
public suspend fun CoroutineScope.launchRequests(
    success: (Map<String, RequestResult<Any?>>) -> Unit,
    mode: RequestMode,
    blocks: Array<out Pair<String, suspend CoroutineScope.() -> IBaseObjectResponse<*>>>,
    failureStrategy: FailureStrategy
) {
    // The map is built after withContext returns, so success runs on the caller's context.
    val responses = withContext(Dispatchers.IO) {
        launchRequestResponses(mode, blocks)
    }
    val result = mutableMapOf<String, RequestResult<Any?>>()
    responses.forEach { (key, response) ->
        val resultKey: String
        val resultValue: RequestResult<Any?>
        if (response.isSuccess()) {
            resultKey = key
            resultValue = RequestResult(response.data())
        } else {
            when (failureStrategy) {
                // Stops at the first failed response in input order, so success is never called
                // and any earlier successful results are dropped.
                FailureStrategy.FAIL_FAST -> {
                    // 快速失败：遇到失败的响应即抛出异常，交由外层统一处理
                    throw ResponseThrowable(response.code(), response.msg())
                }

                FailureStrategy.IGNORE_ERROR -> {
                    // 忽略错误：失败请求的结果数据为空，不记录错误信息
                    resultKey = key
                    resultValue = RequestResult(null)
                }

                FailureStrategy.COLLECT_ERROR -> {
                    // 收集错误：失败请求的结果中只记录错误信息
                    resultKey = key
                    resultValue = RequestResult(error = ResponseThrowable(response.code(), response.msg()))
                }
            }
        }
        // A repeated key overwrites the earlier entry but keeps that entry's original position in
        // the map.
        result[resultKey] = resultValue
    }
    success(result)
}
