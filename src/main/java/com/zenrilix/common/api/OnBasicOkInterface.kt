/*
 * Success callback with no payload, for outcomes needing no data.
 */
package com.zenrilix.common.api

interface OnBasicOkInterface {
    fun onSuccess()
}
