/*
 * Stores analytics events in a Room table through EventDataDao, converting between the shared
 * Event model and the EventEntity row field by field in the same order both ways. Saves and
 * deletes share one helper that launches a GlobalScope job on the IO dispatcher, so they return
 * before the write happens and any failure never reaches the caller. Queries and the count call
 * the DAO directly and hand back its results. The DAO comes from the database singleton on first
 * use.
 */
package com.zenrilix.data

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.zenrilix.common.dw.Event
import com.zenrilix.common.dw.EventDataService
import com.zenrilix.data.dao.EventDataDao
import com.zenrilix.data.entity.EventEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc   : Room 埋点数据实现类
 * </pre>
 */
class EventDataServiceImpl : EventDataService {

    /**
     * Lazy, so the database is not opened until the first DAO call; init does not touch it.
     */
    private val eventDataDao: EventDataDao by lazy {
        DatabaseManager.getInstance().eventDao
    }

    override fun init(context: Context?) {
        LogUtils.d("init")
    }

    override fun saveEventData(vararg dataArray: Event) {
        // The copy gives the background job its own array, independent of an array the caller
        // passed in.
        operationEventData(dataArray.copyOf(), true)
    }

    override suspend fun queryEventData(limit: Int): List<Event> {
        val eventList = mutableListOf<EventEntity>()
        // A positive limit selects the bounded DAO query; 0 or any negative value takes the
        // unbounded one, so limit -1 reads every row.
        if (limit > 0) {
            // A null result from the DAO is treated as no rows.
            eventList.addAll(eventDataDao.query(limit) ?: emptyList())
        } else {
            eventList.addAll(eventDataDao.query() ?: emptyList())
        }
        return if (eventList.isNotEmpty()) {
            // Maps each row back to an Event in the same field order used when saving, so id and
            // values survive the round trip.
            eventList.map { entity ->
                Event(
                    entity.id,
                    entity.e_carrier,
                    entity.e_ele_name,
                    entity.e_first_start,
                    entity.e_local_time_end,
                    entity.e_local_time_start,
                    entity.e_net_type,
                    entity.e_page_name,
                    entity.e_page_title,
                    entity.e_page_url,
                    entity.e_reason,
                    entity.e_ref_title,
                    entity.e_resume,
                    entity.e_scene,
                    entity.e_type,
                    entity.e_v_num,
                    entity.e_v_per,
                    entity.e_wifi
                )
            }
        } else emptyList()
    }

    override fun queryEventDataCount(): Int {
        return eventDataDao.queryCount()
    }

    override fun deleteEventData(vararg dataArray: Event) {
        operationEventData(dataArray.copyOf(), false)
    }

    override fun deleteAllEventData() {
        // Fire-and-forget: returns immediately while the table is cleared in the background.
        GlobalScope.launch(Dispatchers.IO) {
            eventDataDao.deleteAllEvent()
        }
    }


    /**
     * 操作埋点数据
     *
     * @param dataArray Array<out Event>
     * @param isSave Boolean
     */
    @Suppress("SpellCheckingInspection")
    private fun operationEventData(dataArray: Array<out Event>, isSave: Boolean) {
        // GlobalScope ties the job to no lifecycle, so it keeps running after the caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            val eventEntites = dataArray.map { event ->
                EventEntity(
                    event.id,
                    event.e_carrier,
                    event.e_ele_name,
                    event.e_first_start,
                    event.e_local_time_end,
                    event.e_local_time_start,
                    event.e_net_type,
                    event.e_page_name,
                    event.e_page_title,
                    event.e_page_url,
                    event.e_reason,
                    event.e_ref_title,
                    event.e_resume,
                    event.e_scene,
                    event.e_type,
                    event.e_v_num,
                    event.e_v_per,
                    event.e_wifi
                )
            }
            if (isSave) {
                // Saving spreads the entities into the DAO's vararg, while deleting passes the
                // whole array as one argument.
                eventDataDao.saveEvent(*eventEntites.toTypedArray())
            } else {
                eventDataDao.deleteEvent(eventEntites.toTypedArray())
            }
        }
    }

}
