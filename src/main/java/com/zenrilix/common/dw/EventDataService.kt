/*
 * A provider contract for locally stored Event records: save, count, query a limited batch, delete
 * given records or all of them; only the query suspends.
 */
package com.zenrilix.common.dw

import com.alibaba.android.arouter.facade.template.IProvider

interface EventDataService : IProvider {
    /**
     * 保存数据
     */
    fun saveEventData(vararg dataArray: Event)

    /**
     * 查询数据
     */
    suspend fun queryEventData(limit: Int): List<Event>

    /**
     * 删除数据
     */
    fun deleteEventData(vararg dataArray: Event)
    /**
     * 删除所有数据
     */
    fun deleteAllEventData()

    /**
     * 查询数据
     */
    fun queryEventDataCount():Int
}
