/*
 * Success callback whose second argument defaults to false, not empty.
 */
package com.zenrilix.common.api

interface OnSendMsgInterface {
    fun onSuccess(any: Any = "", any2: Any = false)
}
