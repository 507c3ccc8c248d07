/*
 * Groups prescription audit and common-prescription calls as Retrofit suspend functions, which
 * return the parsed result directly and throw on HTTP errors. One RxJava Observable call handles
 * drug ordering.
 */
package com.zenrilix.common.api

import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The leading slash on the first path makes it resolve from the host root, dropping any path on
 * the base URL, while the other paths append to the base URL. cancelPrePrescription sends the same
 * body type as remindPatient, and setCommon accepts any BasicRequest subtype as its body.
 */
interface MoshiService {

    /**
     * FUNCTION 处方应该 初审
     */
    @POST("/api/applet/prescription/checkInsuranceDrugRestrictionsCaption")
    suspend fun auditPrePrescription(@Body body: BasicRequest.AuditPrePrescriptionReq): BaseObjectResult<BasicResponse.AuditPrePrescriptionRsp>

    /**
     * @todo 调用处方审核，审核是否更新 医保服药提示
     */
    @POST("api/applet/prePrescriptionAudit/update")
    suspend fun updatePrePrescription(@Body body: BasicRequest.UpdatePrePrescriptionAuditReq): BaseObjectResult<Boolean>

    /**
     * @todo 医生问诊提醒 患者付款
     */
    @POST("api/applet/prePrescriptionAudit/remindPatient")
    suspend fun remindPatient(@Body body: BasicRequest.RemindPatientReq): BaseObjectResult<Boolean>

    /**
     * @todo 获取处方详情信息
     */
    @GET("api/applet/prePrescriptionAudit/detail")
    suspend fun getPreInfo(@Query("prePrescriptionNo") prePrescriptionNo: String): BaseObjectResult<BasicResponse.PreInfoRsq>


    /**
     * @todo 医生接受处方
     */
    @POST("api/applet/enquiry/order/inquiry/receive")
    suspend fun acceptPrePrescription(@Body body: BasicRequest.AcceptPrePrescriptionReq): BaseObjectResult<Any>


    /**
     * @todo 取消问诊
     */
    @POST("api/applet/prePrescriptionAudit/voided")
    suspend fun cancelPrePrescription(@Body body: BasicRequest.RemindPatientReq): BaseObjectResult<Boolean>


    /**
     * @todo 设置 常用方，医保方
     */
    @POST("api/applet/prescription/order/common/insert")
    suspend fun setCommon(@Body body: BasicRequest): BaseObjectResult<Int>


    /**
     * @todo 修改顺序 常用方，医保方
     */
    @POST("api/applet/prescription/order/common/sort")
    suspend fun commonSort(@Body body: BasicRequest.CommonPrescriptionReq): BaseObjectResult<Boolean>


    /**
     * Unlike the suspend calls above, this one issues no request until the returned Observable is
     * subscribed.
     */
    @POST("api/applet/prescription/often-used-drugs/sort")
    fun oftenUsedDrugsSort(@Body body: BasicRequest.DoctorOftenUsedDrugsSortReq): Observable<BaseObjectResult<Boolean>>
}
