/*
 * Two separate callbacks, each taking a nullable payload defaulting to empty.
 */
package com.zenrilix.common.api

interface OnTowSelectInterface {
    fun onLineOne(any: Any? = "")
    fun onLineTw0(any: Any? = "")
}
