package com.zenrilix.common.base

import com.zenrilix.common.temp.ResponseThrowable

/**
 * 默认结果数据错误回调
 */
private val LaunchOnlyResultDefaultError: (ResponseThrowable) -> Unit = {}
