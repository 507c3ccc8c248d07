package com.zenrilix.common.event

/**
 * 来电 事件总线
 */
class CallEvent(
    var callStatus: Int = 0,
    var busId: Int? = 0,
)
