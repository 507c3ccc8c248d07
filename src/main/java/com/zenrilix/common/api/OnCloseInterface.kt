/*
 * Adds a close callback beside the inherited single-payload success callback.
 */
package com.zenrilix.common.api

interface OnCloseInterface : OnBasicInterface{
    fun onClose(any: Any = "")
}
