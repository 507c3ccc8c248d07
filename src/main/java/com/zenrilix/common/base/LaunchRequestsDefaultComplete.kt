package com.zenrilix.common.base

/**
 * 默认请求完成回调
 */
private val LaunchRequestsDefaultComplete: () -> Unit = { }
