/*
 * Close and success callbacks; the second success argument defaults to false.
 */
package com.zenrilix.common.api

interface OnTowInterface {
    fun onClose(any: Any = "")
    fun onSuccess(any: Any = "", any2: Any = false)
}
