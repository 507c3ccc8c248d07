/*
 * Declares diagnosis, registration-fee, prescription-type and withdrawal checks. diagnosisCheck
 * and javaDiagnosisCheck post the same body to the same endpoint, one as a suspend call and one as
 * an Observable for RxJava callers.
 */
package com.zenrilix.common.api

import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths starting with a slash resolve from the host root rather than under the base URL path.
 * checkPrescription declares no body, so Retrofit sends an empty one with the POST.
 */
interface NewService {


    /**
     * @todo 上传多处诊断
     */
    @POST("/api/applet/prescription/diagnosis/check")
    suspend fun diagnosisCheck(@Body body: BasicRequest.DiagnosisCheckReq): BaseObjectResult<BasicResponse.DiagnosisCheckRsp>



    /**
     * @todo 更新诊断java
     */
    @POST("/api/applet/prescription/diagnosis/check")
    fun javaDiagnosisCheck(@Body body: BasicRequest.DiagnosisCheckReq): Observable<BaseObjectResult<BasicResponse.DiagnosisCheckRsp>>


    /**
     * 修改医保挂号费服务类型
     */
    @POST("api/applet/doctor/modifyInsuRegistrationFeeServiceType")
    suspend fun modifyInsuRegistrationFeeServiceType(@Body body: BasicRequest.DoctorInsuRegistrationFeeServiceTypeModifyReq): BaseObjectResult<Boolean>



    /**
     * @Function 检查医生是否开了中药/西成药/中成药
     */
    @POST("api/applet/doctor/updatePrescriptionType/check")
    suspend fun checkPrescription() : BaseObjectResult<Boolean>

    /**
     * java医生提现申请校验
     */
    @POST("/api/applet/doctor/withdraw/apply/check")
    fun appDoctorWithdraw(@Body body: BasicRequest.AppDoctorWithdrawReq): Observable<BaseObjectResult<BasicResponse.AppDoctorWithdrawResp>>
}
