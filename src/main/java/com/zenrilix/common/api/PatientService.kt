/*
 * Declares patient, family and inquiry lookups. List calls wrap their results in BaseListResult
 * and the rest in BaseObjectResult.
 */
package com.zenrilix.common.api

import com.zenrilix.common.network.BaseListResult
import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.patient.FamilyListBean
import com.zenrilix.common.network.entiry.patient.PatientListBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Patient detail exists twice on one endpoint, as an Observable version for RxJava chains and a
 * suspend version for coroutines. A change to either the request or the response type must be made
 * in both.
 */
interface PatientService {
    /**
     * Declares no body, so Retrofit sends an empty one with the POST; the same holds for
     * getFamilyList.
     */
    @POST("api/applet/doctor/my-patients")
    fun getPatientList(): Observable<BaseListResult<PatientListBean>>

    @POST("api/applet/enquiry/order/get/family/list")
    fun getFamilyList(): Observable<BaseListResult<FamilyListBean>>

    /**
     * @实时问诊状态查询
     */
    @POST("api/applet/prescription/getPatientInquiryStatus")
    fun getPatientInquiryStatus(@Body body: BasicRequest.InquiryStatus): Observable<BaseObjectResult<BasicResponse.PatientInquiryStatus>>

    /**
     * @todo 获取患者信息
     */
    @POST("api/applet/doctor/patient/detail")
    fun getPatientInfoObservable(@Body body: BasicRequest.PatientInfo): Observable<BaseObjectResult<BasicResponse.PatientInfo>>

    /**
     * @todo 获取患者信息
     */
    @POST("api/applet/doctor/patient/detail")
    suspend fun getPatientInfo(@Body body: BasicRequest.PatientInfo): BaseObjectResult<BasicResponse.PatientInfo>

    /**
     * @todo 获取问诊信息
     */
    @POST("api/applet/doctor/enquiry-patient/detail")
    suspend fun getEnquiryInfo(@Body body: BasicRequest.EnquiryInfo): BaseObjectResult<BasicResponse.EnquiryInfo>
}
