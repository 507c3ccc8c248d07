/*
 * Finishes a request by dismissing the loading dialog if one was shown, then runs the completion
 * callback either way.
 */
package com.zenrilix.common.base

import kotlinx.coroutines.CoroutineScope

/**
 * 执行完成，根据配置关闭UI
 */
public suspend fun CoroutineScope.launchOnlyResultComplete(
    isShowDialog: Boolean, model: BaseViewModel, complete: () -> Unit
) {
    if (isShowDialog) {
        model.defUI.dismissDialog.call()
    }
    complete()
}
