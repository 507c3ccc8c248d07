/*
 * Wraps an error callback as a suspend operator that passes each ResponseThrowable unchanged to
 * it.
 */
package com.zenrilix.common.base

import com.zenrilix.common.temp.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal class LaunchRequestsErrorHandler(private val error: (ResponseThrowable) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope, throwable: ResponseThrowable) {
        error(throwable)
    }
}
