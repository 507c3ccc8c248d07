/*
 * Holds SelectItem, a list entry whose value and selection flag can change.
 */
package com.zenrilix.common.network.entiry

object BasicModel {
    /**
     * 选中对标列表项
     */
    data class SelectItem(
        val id: Int,
        val name: String,
        var value: String,
        var isSelected: Boolean
    )


}
