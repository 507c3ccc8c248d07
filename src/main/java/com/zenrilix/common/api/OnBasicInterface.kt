/*
 * Single success callback whose payload defaults to an empty string.
 */
package com.zenrilix.common.api

interface OnBasicInterface {
    fun onSuccess(any: Any = "")
}
