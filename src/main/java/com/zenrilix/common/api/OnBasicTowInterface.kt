/*
 * Success callback with two payloads, each defaulting to an empty string.
 */
package com.zenrilix.common.api

interface OnBasicTowInterface {
    fun onSuccess(any: Any = "", any2: Any = "")
}
