/*
 * Completion step: if isShowDialog is true, calls model.defUI.dismissDialog first, then always
 * runs complete.
 */
package com.zenrilix.common.base

import kotlinx.coroutines.CoroutineScope

internal class LaunchRequestsCompletion(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val complete: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isShowDialog) model.defUI.dismissDialog.call()
        complete()
    }
}
