/*
 * Success callback with a payload and a flag defaulting to false.
 */
package com.zenrilix.common.api

interface OnDosageInterface {
    fun onSuccess(any: Any = "", isSet: Boolean = false)
}
