package com.zenrilix.common.base

import com.zenrilix.common.temp.ResponseThrowable

/**
 * 默认请求失败回调
 */
private val LaunchRequestsDefaultError: (ResponseThrowable) -> Unit = {}
