package com.zenrilix.common.base

/**
 * 默认执行完成
 */
private val LaunchOnlyResultDefaultComplete: () -> Unit = { }
