/*
 * Uploads one behaviour event as the JSON request body. The Observable sends it only when
 * subscribed and yields a Boolean result.
 */
package com.zenrilix.common.api

import com.zenrilix.common.dw.EventData
import com.zenrilix.common.network.BaseObjectResult

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface DwService {
    /**
     * @todo 行为数据上报
     */
    @POST("dw/dw/ods/up")
    fun dwUpload(@Body body: EventData): Observable<BaseObjectResult<Boolean>>
}
