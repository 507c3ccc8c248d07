package com.zenrilix.common.temp

/**
 * An event a view model sends to its page through `defUI.msgEvent`; the page receives it in
 * `handleEvent`.
 */
class Message @JvmOverloads constructor(
    var code: Int = 0,
    var msg: String = "",
    var obj: Any? = null
)
