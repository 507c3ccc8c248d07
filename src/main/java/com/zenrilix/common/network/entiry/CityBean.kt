/*
 * City tree node for a picker, which displays each node's name.
 */
package com.zenrilix.common.network.entiry

import com.contrarywind.interfaces.IPickerViewData

class CityBean : IPickerViewData {

    val code : Long = 0
    val level : Int = 0
    var id : Int = 0
    var name : String = ""
    /**
     * Child regions, one level down; empty for leaf nodes.
     */
    var children : MutableList<CityBean> = arrayListOf()

    override fun getPickerViewText(): String {
        return name
    }

}
