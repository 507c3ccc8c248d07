package com.zenrilix.common.api

/**
 * Passes the clicked position together with the clicked item.
 */
interface OnItemClickInterface {
    fun onItemClick(position: Int, any: Any)
}
