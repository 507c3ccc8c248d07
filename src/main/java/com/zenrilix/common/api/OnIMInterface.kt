/*
 * Success passes two payloads, a sequence and a finish flag; errors pass module, code and message.
 */
package com.zenrilix.common.api

interface OnIMInterface {
    fun onSuccess(data: Any?, data1: Any?, nextSeq: Long, isFinished: Boolean)
    fun onError(module: String, errCode: Int, errMsg: String)
}
