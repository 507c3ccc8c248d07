package com.zenrilix.common.api

/**
 * 可以能为空 且 有内容的时候调用
 */
interface OnCanEmptyInterface {
    /**
     * The default is an empty string, not null, so receivers must handle both empty and null
     * values.
     */
    fun onSuccess(any: Any? = "")
}
