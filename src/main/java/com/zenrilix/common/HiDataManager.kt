package com.zenrilix.common

import com.alibaba.android.arouter.launcher.ARouter
import com.zenrilix.common.base.BaseCallback
import com.zenrilix.common.dw.Event
import com.zenrilix.common.dw.EventDataService
import kotlinx.coroutines.runBlocking

/**
 * The store of tracking events waiting to be uploaded. The store itself is the
 * [EventDataService] provider that the data module registers with the router; while none is
 * registered, nothing is stored and queries find nothing.
 */
object HiDataManager {

    private val service: EventDataService?
        get() = ARouter.getInstance().navigation(EventDataService::class.java)

    /** Stores an event (written in the background). */
    fun saveEventData(event: Event) {
        service?.saveEventData(event)
    }

    /** The number of stored events. */
    fun queryEventDataCount(): Int = service?.queryEventDataCount() ?: 0

    /**
     * Reads up to [limit] stored events on the calling thread and passes them to [callback]
     * with error 0.
     */
    fun queryEventData(limit: Int, callback: BaseCallback<List<Event>>) {
        val events = service?.let { runBlocking { it.queryEventData(limit) } } ?: emptyList()
        callback.callback(0, events)
    }

    /** Deletes the given events (in the background). */
    fun deleteEventData(events: List<Event>) {
        service?.deleteEventData(*events.toTypedArray())
    }
}
