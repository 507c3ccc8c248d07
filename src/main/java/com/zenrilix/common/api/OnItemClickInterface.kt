package com.zenrilix.common.api

/**
 * Passes the clicked position together with the item, which may be null.
 */
interface OnItemClickInterface {
    fun onItemClick(position: Int, any: Any)
}
