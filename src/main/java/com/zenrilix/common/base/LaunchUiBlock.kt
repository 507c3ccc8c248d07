/*
 * Invoking runs the wrapped suspend block with the given scope as receiver.
 */
package com.zenrilix.common.base

import kotlinx.coroutines.CoroutineScope

internal class LaunchUiBlock(private val block: suspend CoroutineScope.() -> Unit) {

    suspend operator fun invoke(scope: CoroutineScope) {
        block(scope)
    }
}
