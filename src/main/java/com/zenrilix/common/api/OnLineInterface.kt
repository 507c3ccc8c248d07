package com.zenrilix.common.api

/**
 * Separate add and delete callbacks for the same item, which may be null.
 */
interface OnLineInterface {
    fun add(any: Any)
    fun delete(any: Any)
}
