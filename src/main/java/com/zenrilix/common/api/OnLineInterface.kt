package com.zenrilix.common.api

/**
 * Separate add and delete callbacks for the same item.
 */
interface OnLineInterface {
    fun add(any: Any)
    fun delete(any: Any)
}
