/*
 * Declares Retrofit calls for checking the app version and fetching config. Both POST with no
 * parameters and return a cold Observable that runs when subscribed.
 */
package com.zenrilix.common.api

import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.patient.CheckAppUpdateBean

import io.reactivex.Observable

import retrofit2.http.POST

interface AppManagerService {

    /**
     * App检查新版本
     */
    @POST("api/applet/system/check-version")
    fun checkVersion(): Observable<BaseObjectResult<CheckAppUpdateBean>>


    /**
     * App获取配置
     */
    @POST("api/ctr/get")
    fun getConfig(): Observable<BaseObjectResult<BasicResponse.Config>>
}
