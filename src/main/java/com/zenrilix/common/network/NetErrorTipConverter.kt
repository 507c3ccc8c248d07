/*
 * Turns a handled network error into the text that an observer passes to onFail.
 */
package com.zenrilix.common.network

interface NetErrorTipConverter {
    fun convertTip(e: Throwable): String
}
