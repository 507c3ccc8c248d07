/*
 * Declares the doctor-side app's HTTP API as a Retrofit service interface. Retrofit builds the
 * implementation at runtime from the annotations. The endpoints cover patient-education articles
 * and their custom groups, IM and customer-service conversations, inquiry orders, western and
 * herbal prescriptions, drug and diagnosis search, clinic and service settings, identity checks,
 * check orders and live streaming. Most methods use one of two call styles. Suspend functions
 * return the decoded BaseObjectResult or BaseListResult directly and are called from coroutines.
 * The others return an RxJava Observable that sends nothing until something subscribes. Request
 * bodies are data classes from BasicRequest and are serialized by whichever converter the Retrofit
 * instance was built with.
 */
package com.zenrilix.common.api

import com.zenrilix.common.network.BaseListResult
import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.CityBean
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.doctor.HomeConversationBean
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData
import com.zenrilix.common.network.entiry.prescription.ChronicDisease
import com.zenrilix.common.network.entiry.prescription.CommitDrugData
import com.zenrilix.common.network.entiry.prescription.DoctorStandardData
import com.zenrilix.common.network.entiry.prescription.FrequencyDosageData
import com.zenrilix.common.network.entiry.prescription.LastPrescriptionDetailData
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.PopDuageData
import com.zenrilix.common.network.entiry.prescription.PopUsageData
import com.zenrilix.common.network.entiry.prescription.RecommendDiagnosisData
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Several methods share one path and differ only in call style or in their request and response
 * types. For example, "api/standard/page/doctor-standard" backs four methods, and
 * "api/applet/doctor/detail" backs three, including a by-id variant with a body. Because of this,
 * a change to the server contract for such a path has to be mirrored in every method that uses it.
 * Paths written with a leading slash resolve against the host root rather than the base URL's
 * path, unlike the others. Path values are URL-encoded before they are substituted. A null
 * openRxDrId query is left out of the request. The raw RequestBody given to upLoadFile is sent
 * without conversion.
 */
interface DoctorService {


    /**
     * @param patientId 需要添加记录的患者id
     *
     */
    @GET("api/casebook/flag/{patientId}")
    suspend fun getClinicRecord(@Path("patientId")patientId: String,@Query("hasNewFollowUp") hasNewFollowUp: Boolean): BaseObjectResult<Int>

    /**
     * 获取首页IM会话列表
     */
    @GET("api/message/list/listLastNConversation")
    fun getConversationList(): Observable<BaseListResult<BasicResponse.ChatListRs>>
    /**
     * 获取医生云诊所权益接口
     */
    @GET("api/applet/enquiry/order/service")
    suspend fun getDoctorCloudService(): BaseObjectResult<BasicResponse.DoctorCService>

    /**
     * 保存常用信息到已使用
     */
    @POST("api/applet/patient-edu-collection/collection/save")
    suspend fun savePaperToUsed(@Body body:BasicRequest.PapersGroupReq): BaseObjectResult<Boolean>

    /**
     * 删除已使用
     */
    @POST("api/applet/patient-edu-collection/collection/cancel")
    suspend fun cancelPaperUsed(@Body body:BasicRequest.PapersGroupReq): BaseObjectResult<Int>
    /**
     * 医生端专业科宣介绍查询接口
     */
    @POST("api/applet/patient-edu/page")
    suspend fun getPaperList(@Body body: BasicRequest.PropagandaReq): BaseObjectResult<BasicResponse.PropagandaRsn>

    /**
     * 获取我的科宣分组及数量
     */
    @GET("api/applet/patient-edu/label-cnt")
    fun getPaperSelfGroup(): Observable<BaseListResult<BasicResponse.PapersSelfRes>>

    /**
     * 获取我的科宣
     */
    @POST("api/applet/patient-edu/page/self")
    suspend fun getMyPaperList(@Body body: BasicRequest.PropagandaReq): BaseObjectResult<BasicResponse.PropagandaRsn>

    /**
     * 获取通用医嘱列表
     */
    @POST("api/applet/patient-edu/page/collection")
    suspend fun getCommonPaperList(@Body body: BasicRequest.PropagandaReq): BaseObjectResult<BasicResponse.PropagandaRsn>

    /**
     * 发送科宣
     */
    @POST("api/applet/patient-edu/send")
    suspend fun sendPropaganda(@Body body: BasicRequest.SendPropagandaReq): BaseObjectResult<Boolean>

    /**
     * 科宣置顶
     */
    @POST("api/applet/patient-edu/pinToTop")
    suspend fun setTop(@Body body: BasicRequest.TopPropagandaReq): BaseObjectResult<Boolean>

    /**
     * 保存自定义分组
     */
    @POST("api/applet/patient-edu-collection/collection/add/label")
    suspend fun addUsedPaperLabel(@Body body: BasicRequest.AddUsedPaperLabel): BaseObjectResult<BasicResponse.AddUsedPaperLabelRsp>

    /**
     * 保存自定义分组
     */
    @POST("api/applet/patient-edu-collection/collection/add/label")
    fun addPaperToLabel(@Body body: BasicRequest.AddUsedPaperLabel): Observable<BaseObjectResult<BasicResponse.AddUsedPaperLabelRsp>>

    /**
     * 删除自定义分组
     */
    @POST("api/applet/patient-edu-collection/collection/delete/label")
    suspend fun deletePaperLabel(@Body body: BasicRequest.DeletePapersGroupReq): BaseObjectResult<Boolean>

    /**
     * 编辑自定义分组名称
     */
    @POST("api/applet/patient-edu-collection/collection/update/label")
    suspend fun updatePaperLabel(@Body body: BasicRequest.UpdatePapersReq): BaseObjectResult<Boolean>

    /**
     * 联系客服
     */
    @POST("api/nurse/service/get")
    suspend fun connectNurse(): BaseObjectResult<BasicResponse.ConnectNurse>

    /**
     * 获取医生群组ID
     */
    @POST("api/applet/doctor/getDoctorGroupId")
    fun callNurse(): Observable<BaseObjectResult<BasicResponse.Group>>

    /**
     * 保存电话问诊配置项
     */
    @POST("api/applet/enquiry/order/phone-inquiry/modify")
    suspend fun phoneInquirySetting(@Body body: BasicRequest.PhoneInquirySettingReq): BaseObjectResult<Boolean>

    /**
     * 保存视频问诊配置项
     */
    @POST("api/applet/enquiry/order/video-inquiry/modify")
    suspend fun videoInquirySetting(@Body body:BasicRequest.VideoInquirySettingReq): BaseObjectResult<Boolean>

    /**
     * 发送客服名片
     * @param patientId 用户id
     * @param doctorId 医生id
     */

    @GET("api/nurse/send/nurse-card/{patientId}/{doctorId}")
    fun sendNurseCard ( @Path("patientId") patientId: String, @Path("doctorId") doctorId: String): Observable<BaseObjectResult<Boolean>>

    /**
     * 获取我的客服信息
     */
    @POST("api/nurse/doctor-current-nurse/info")
    suspend fun getNurseInfo(): BaseObjectResult<BasicResponse.NurseInfo>

    /**
     * 获取诊疗次数
     */
    @POST("api/doctor/treatment/cnt")
    suspend fun getCnt(@Body body: BasicRequest.InquiryCntRequest): BaseObjectResult<BasicResponse.NurseInfo>

    /**
     * 获取客服最新聊天记录
     */
    @POST("api/nurse/service/detail")
    suspend fun getNurseLastChat(): BaseObjectResult<BasicResponse.NurseLastChat>


    /**
     * 设置接诊状态
     */
    @POST("api/applet/doctor/setReceptionStatus")
    fun setReceptionStatus(@Body body: BasicRequest.SetReceptionStatusReq): Observable<BaseObjectResult<Boolean>>

    /**
     * 调整云诊所价格
     */
    @POST("api/app-doctor/cloud-clinic/update-price")
    fun changePrice(@Body body: BasicRequest.ChangePrice): Observable<BaseObjectResult<String>>

    /**
     * 云诊所拉黑患者
     */
    @POST("api/applet/doctor/pullBlack")
    fun blackPatient(@Body body: BasicRequest.BlackPatientReq): Observable<BaseObjectResult<Int>>

    /**
     * 切换接诊状态
     */
    @POST("api/applet/doctor/updateReceptionStatus")
    fun switchInquiryStatus(): Observable<BaseObjectResult<Boolean>>

    /**
     * 分组获取医生的会话列表
     */
    @POST("api/message/list/dr/conversation")
    fun getConversation(@Body body: BasicRequest.ConversationRequest): Observable<BaseListResult<HomeConversationBean.DataDTO>>

    /**
     * 分页获取医生群组消息
     */
    @POST("api/message/page/dr/ptDrGroupMessage")
    fun getDoctorGroupMessagePage(@Body body: BasicRequest.DrGroupMessagePageReq): Observable<BaseObjectResult<BasicResponse.DrGroupMessagePage>>

    /**
     * 获取问诊会话详情
     */
    @GET("api/message/enquiryConversationDetail/{conversationId}")
    fun getEnquiryConversationDetail(@Path("conversationId") conversationId: String): Observable<BaseObjectResult<BasicResponse.EnquiryConversationDetail>>

    /**
     * 获取客服会话状态
     */
    @POST("api/nurse/doctor-final/conversation")
    suspend fun connectState(): BaseObjectResult<BasicResponse.ConnectState>

    /**
     * 获取专科列表
     */
    @POST("api/hospital/office/all")
    fun getKSList(): Observable<BaseListResult<BasicResponse.KSInfo>>

    /**
     * 获取职称列表
     */
    @POST("api/hospital/department/all")
    fun getZCList(): Observable<BaseListResult<BasicResponse.ZCInfo>>

    /**
     * 获取医生二维码
     */
    @POST("api/applet/doctor/get/qrCode")
    fun getDoctorQrCode(): Observable<BaseObjectResult<BasicResponse.DoctorQRCode>>

    /**
     * 过滤二维码内容
     */
    @GET("api/applet/doctor/filterQrcode")
    fun filterQrcode(@Query("content") content: String): Observable<BaseObjectResult<Boolean>>

    /**
     * 获取医院列表
     */
    @POST("api/hospital/hospital-list/all")
    fun getHospitalList(@Body body: BasicRequest.HospitalReq): Observable<BaseListResult<BasicResponse.HospitalInfo>>

    /**
     * 更新医生信息
     */
    @POST("api/applet/doctor/update-me")
    fun updateDoctor(@Body body: BasicRequest.UpdateDoctorInfo): Observable<BaseObjectResult<Boolean>>

    /**
     * 图片上传
     */
    @POST("api/upload/doctorImage")
    suspend fun upLoadFile(@Body body: RequestBody): BaseObjectResult<BasicResponse.UpLoadFile>

    /**
     * 提交身份证信息
     */
    @POST("api/applet/doctor/submit/idCardInfo")
    suspend fun submitIdCardInfo(@Body body: BasicRequest.UploadIDCardReq): BaseObjectResult<Boolean>

    /**
     * 根据名称获取区域编码
     */
    @POST("api/hospital/region/by-name")
    fun getRegionalCode(@Body body:BasicRequest.HospitalInfoReq): Observable<BaseObjectResult<Long>>

    /**
     * 获取区域列表
     */
    @POST("api/zone/zone-list")
    fun getZoneList(): Observable<BaseListResult<CityBean>>

    /**
     * 人脸识别返回数据
     */
    @POST("api/applet/doctor/getFaceId")
    fun getFaceId(@Body body: BasicRequest.GetFaceId): Observable<BaseObjectResult<BasicResponse.FaceInfo>>

    /**
     * 获取常用语
     */
    @POST("api/applet/often-use/reply/list")
    fun getPhrase(): Observable<BaseListResult<BasicResponse.PhraseInfo>>

    /**
     * 获取预处方详情
     */
    @POST("api/mini/prescription/order/prePrescriptionDetail")
    fun getPreDetail(@Body body:BasicRequest.PreParam): Observable<BaseObjectResult<BasicResponse.PreDetailRsp>>

    /**
     * 拖拽修改常用语排序
     */
    @POST("api/applet/often-use/reply/modify/sort")
    suspend fun phraseSort(@Body body:BasicRequest.PhraseSortReq): BaseObjectResult<Int>

    /**
     * 删除常用语
     */
    @POST("api/applet/often-use/reply/delete")
    suspend fun phraseDelete(@Body body:BasicRequest.PhraseDeleteReq): BaseObjectResult<BasicResponse.PhraseInfo>

    /**
     * 获取未接诊息
     */
    @POST("api/applet/enquiry/order/flowWindow/inquiryStartConv")
    fun inquiryFree(@Body body: BasicRequest.InquiryFree): Observable<BaseObjectResult<BasicResponse.InquiryFree>>

    /**
     * 获取未接诊息
     */
    @POST("api/applet/enquiry/order/flowWindow/noInquiryStartConv")
    suspend fun noInquiryStartConv(@Body body: BasicRequest.NoInquiryFree): BaseObjectResult<BasicResponse.NoInquiryFree>

    /**
     * 退诊
     */
    @POST("api/applet/enquiry/order/flowWindow/refund")
    fun refundFee(@Body body: BasicRequest.RefundFee): Observable<BaseObjectResult<BasicResponse.RefundFee>>

    /**
     * 转诊
     */
    @POST("api/applet/enquiry/order/refer")
    fun transfer(@Body body: BasicRequest.ReferralReq): Observable<BaseObjectResult<BasicResponse.ReferRsp>>

    /**
     * 获取问诊单详情
     */
    @POST("api/applet/enquiry/order/detail")
    suspend fun getEnquiryOrderReception(@Body body: BasicRequest.EnquiryOrderDetail): BaseObjectResult<BasicResponse.EnquiryOrderReception>

    /**
     * 获取开药列表
     */
    @POST("api/applet/prescription/order/history/list/new")
    suspend fun getHistoryPrescription(@Body body: BasicRequest.PerManagerReq): BaseObjectResult<UserPreMultipleData>

    /**
     * 查询详情
     */
    @POST("api/applet/prescription/detail")
    suspend fun getPrescriptionDetail(@Body body: BasicRequest.PreDetailReq): BaseObjectResult<BasicResponse.PrescriptionDetail>

    /**
     * 问诊结束
     */
    @POST("api/applet/enquiry/order/finish")
    suspend fun diagnosisFinish(@Body body: BasicRequest.DiagnosisFinish): BaseObjectResult<BasicResponse.DiagnosisFinish>

    /**
     * 查询未审核处方数目
     */
    @POST("api/applet/prescription/countGeneralDrUnauditedPrescription")
    fun getPrescriptionTotal(@Body body: BasicRequest.GeneralPrescriptionCountReq): Observable<BaseObjectResult<Int>>

    /**
     * 获取最新一次处方信息
     */
    @POST("api/applet/prescription/last-prescription/detail")
    suspend fun getLastPrescription(@Body body: BasicRequest.LastPrescription): BaseObjectResult<LastPrescriptionDetailData.DataBean>

    /**
     * 获取最新一次草药处方信息
     */
    @POST("api/applet/prescription/last-chinese-prescription/detail")
    suspend fun getHerbsLastPre(@Body body: BasicRequest.LastPrescription): BaseObjectResult<BasicResponse.HerbsPrescription>

    /**
     * 疾病搜索
     */
    @POST("api/standard/page/doctor-standard")
    fun getDiagnosis(@Body body: BasicRequest.StandardDiagnosis): Observable<BaseObjectResult<BasicResponse.DiagnosisByKey>>

    /**
     * 疾病搜索
     */
    @POST("api/standard/page/doctor-standard")
    suspend fun getDiseaseByKey(@Body body: BasicRequest.StandardDiagnosis): BaseObjectResult<BasicResponse.DiagnosisByKey>

    /**
     * 疾病搜索
     */
    @POST("api/standard/page/doctor-standard")
    fun searchDiagnosis(@Body body: BasicRequest.DiagnosisSearch): Observable<BaseObjectResult<BasicResponse.DiagnosisByKey>>

    /**
     * 获取最近疾病信息
     */
    @POST("api/applet/prescription/recommend-diagnosis")
    suspend fun getRecommendDiagnosis(@Body body: BasicRequest.RecommendDiagnosis): BaseObjectResult<RecommendDiagnosisData.DataBean>

    /**
     * 获取推荐药品
     */
    @POST("api/app-doctor/cloud-clinic/list/recommend/drugs")
    fun getRecommendDrugs(@Body body: BasicRequest.RecommendDiagnosis): Observable<BaseListResult<BasicResponse.Record>>


    /**
     * 获取患者历史诊断
     */
    @POST("api/applet/prescription/recommend-diagnosis")
    suspend fun getPatientDiagnosis(@Body body: BasicRequest.PatientHistoryDiagnosisReq): BaseObjectResult<BasicResponse.PatientDiagnosis>

    /**
     * 获取使用方法
     */
    @GET("api/applet/prescription/usage-time-method")
    fun getUsageTimeMethod(): Observable<BaseListResult<PopDuageData.DataBean>>

    /**
     * 获取药品频次爽口用法
     */
    @GET("api/applet/prescription/usage-frequency")
    fun getUsageFrequency(): Observable<BaseListResult<PopUsageData.DataBean>>

    /**
     * 获取自定义用法用量
     */
    @POST("api/applet/prescription/custom-usage/list")
    fun getDrugsCustomDosage(@Body body: BasicRequest.UsageReq): Observable<BaseListResult<BasicResponse.UsageTimeRsn>>

    /**
     * 添加自定义用法用量
     */
    @POST("api/applet/prescription/custom-usage/add")
    suspend fun addDrugsDosage(@Body body: BasicRequest.UsageReq): BaseObjectResult<Int>

    /**
     * 删除自定义用法用量
     */
    @POST("api/applet/prescription/custom-usage/delete")
    suspend fun deleteDrugUsedForId(@Body body: BasicRequest.DeleteUsageReq): BaseObjectResult<Int>

    /**
     * 频率和用药天数换算标准
     */
    @POST("api/applet/prescription/frequency-dosage/map")
    suspend fun correspondenceForStandard(): BaseObjectResult<FrequencyDosageData.DataBean>

    /**
     * 获取常规处方
     */
    @POST("api/applet/prescription/order/common/list")
    suspend fun getUsePrescription(@Body body: BasicRequest.PerManagerReq): BaseObjectResult<UserPreMultipleData>

    /**
     * 获取预处方审核列表
     */
    @POST("api/applet/prePrescriptionAudit/page")
    suspend fun getPreList(@Body body: BasicRequest.PreParamReq): BaseObjectResult<BasicResponse.PreRecordRsp>

    /**
     * 获取常用处方单信息
     */
    @POST("api/applet/prescription/order/common-use/detail")
    suspend fun loadUsedPrescription(@Body body: BasicRequest.PrescriptionNoReq): BaseObjectResult<BasicResponse.UsedPrescriptionRsp>

    /**
     * 处理医生上线
     */
    @POST("api/ctr/handleDoctorOnline")
    fun notifyDoctor(): Observable<BaseObjectResult<String>>

    /**
     * 获取医生信息
     */
    @POST("api/applet/doctor/detail")
    fun getDoctorInfo(): Observable<BaseObjectResult<DoctorData>>

    /**
     * 根据医生id获取医生信息
     */
    @POST("api/applet/doctor/detail")
    fun getDoctorInfoById(@Body body: BasicRequest.DoctorDetailReq): Observable<BaseObjectResult<DoctorData>>

    /**
     * 获取医生信息
     */
    @POST("api/applet/doctor/detail")
    suspend fun getSuspendDoctorInfo(): BaseObjectResult<DoctorData>

    /**
     * 获取医生信息修改记录详情
     */
    @GET("api/applet/doctor/getInfoEditRecordDetail/{auditStatus}")
    suspend fun getDoctorInfoChangeDetail(@Path("auditStatus") auditStatus: Int): BaseObjectResult<BasicResponse.DoctorInfoChangeRsn>

    /**
     * 获取诊所详情
     */
    @POST("api/applet/doctor/clinic/detail")
    fun loadClinicDetail(): Observable<BaseObjectResult<BasicResponse.ClinicDetail>>

    /**
     * 获取诊所详情
     */
    @POST("api/applet/doctor/clinic/detail")
    suspend fun getClinicDetail(): BaseObjectResult<BasicResponse.ClinicDetail>

    /**
     * 保存诊所信息
     */
    @POST("api/applet/doctor/clinic/save")
    suspend fun saveClinic(@Body body: BasicRequest.SaveClinic): BaseObjectResult<String>

    /**
     * 获取患者信息
     */
    @POST("api/applet/doctor/patient/detail")
    suspend fun getPatientInfo(@Body body: BasicRequest.PatientInfo): BaseObjectResult<PatientBean.DataBean>


    /**
     * 获取我的中药处方库
     */
    @POST("api/applet/prescription/order/chinese/list")
    suspend fun getMyPrescriptionLibrary(@Body body: BasicRequest.MyPrescriptionLib): BaseObjectResult<BasicResponse.MyHerbsPrescriptionLib>

    /**
     * 搜索经典中药处方库
     */
    @POST("api/applet/prescription/order/classic-chinese/query")
    suspend fun searchPreLibrary(@Body body: BasicRequest.MyPrescriptionLib): BaseObjectResult<BasicResponse.MyHerbsPrescriptionLib>


    /***
     * 获取中药剂型与供应商
     */
    @GET("api/applet/prescription/get/ChineseMedicineDosageSupplier")
    fun getTypeAndSupplierName() : Observable<BaseListResult<BasicResponse.SupplierAssociationDosageRsn>>


    /**
     * 获取搜索厂商列表
     */
    @POST("api/es/doctor/switchSupplier")
    fun getSupplierList(@Body body: BasicRequest.SupplierListReq): Observable<BaseListResult<BasicResponse.SupplierInfoRsn>>

    /**
     * 挂云诊所接口
     * 获取线上问诊费
     */
    @POST("api/applet/enquiry/order/get/inquiry-fee-range")
    fun loadFeeRange(): Observable<BaseObjectResult<String>>

    /**
     * 调整线上问诊费
     */
    @POST("api/applet/doctor/specificInquiryFee/adjust")
    fun adjustInquiryFee(@Body body: BasicRequest.AdjustInquiryFee): Observable<BaseObjectResult<String>>

    /**
     * 绑定银行卡
     */
    @POST("api/applet/doctor/bank-card/update")
    suspend fun bindBankCard(@Body body: BasicRequest.UpdateBankCardReq): BaseObjectResult<String>

    /**
     * 银行卡列表
     */
    @POST("api/bank-list/list/bank-info")
    fun getBankList(): Observable<BaseListResult<BasicResponse.BankCardRsp>>

    /**
     * 处方单保存到使用记录
     */
    @POST("api/applet/prescription/order/common/insert")
    suspend fun insertPrescription(@Body body: BasicRequest.InsertCommonPrescriptionReq): BaseObjectResult<Int>

    /**
     * 处方单删除
     */
    @POST("api/applet/prescription/delete/common/use")
    suspend fun removeUsedPrescription(@Body body: BasicRequest.DeletePrescriptionReq): BaseObjectResult<Int>

    /**
     * 作废处方
     */
    @POST("api/applet/prescription/order/invalid")
    suspend fun invalidPre(@Body body: BasicRequest.PreDetailReq): BaseObjectResult<Int>


    /**
     * 添加常用药品
     */
    @POST("/api/applet/prescription/often-used-drugs/add")
    fun addToUsedDrug(@Body body: BasicRequest.AddToUsedDrug): Observable<BaseObjectResult<String>>

    /**
     * 移除常用药品
     */
    @POST("api/applet/prescription/often-used-drugs/delete")
    fun removeUsedDrug(@Body body: BasicRequest.RemoveUsedDrug): Observable<BaseObjectResult<String>>

    /**
     * 获取常用药品列表
     */
    @POST("api/applet/prescription/often-used-drugs/page")
    fun getUsedDrugs(@Body body: BasicRequest.DrugSearch): Observable<BaseObjectResult<BasicResponse.DrugSearch>>

    /**
     * 发送购药问诊提示消息
     */
    @GET("api/applet/enquiry/order/buyDrugInquirySendMsg")
    suspend fun sendTollTipMsg(@Query("patientId") patientId: String): BaseObjectResult<BasicResponse.SendTollTipMsg>

    /**
     * 调整常规问诊费
     */
    @POST("api/applet/enquiry/order/inquiry/price/modify")
    fun adjustDefaultServicePrice(@Body body: BasicRequest.InquiryAdjustPrice): Observable<BaseObjectResult<BasicResponse.InquiryAdjustPrice>>

    /**
     * 搜索药品
     */
    @POST("api/es/doctor/search")
    fun searchDrug(@Body body: BasicRequest.DrugSearch): Observable<BaseObjectResult<BasicResponse.DrugSearch>>

    /**
     * AI推荐药品
     */
    @POST("api/applet/prescription/order/ai-recommend-drug")
    fun aiRecommendDrug(@Body body: BasicRequest.AiRecommendDrugReq): Observable<BaseObjectResult<BasicResponse.AiRecommendDrugResp>>

    /**
     * 查询药品规格(医馆处方需要)
     */
    @POST("api/standard/listDoctorStandard")
    suspend fun getDoctorStandard(@Body body: BasicRequest.DoctorStandardReq): BaseObjectResult<BasicResponse.DoctorStandardRsp>

    /**
     * 获取药品搭配
     */
    @POST("api/applet/prescription/getDrugCollocation")
    suspend fun getDrugCollocation(@Body body: BasicRequest.DrugCollocationReq): BaseObjectResult<BasicResponse.DrugCollocation>

    /**
     * 获取标准诊断
     */
    @POST("api/standard/page/doctor-standard")
    suspend fun geStandardDiagnosis(@Body body: BasicRequest.StandardDiagnosis): BaseObjectResult<DoctorStandardData.DataBean>

    /**
     * 检查用药风险提醒
     */
    @POST("api/mini/enquiry/order/checkMedicationRiskReminder")
    fun checkMedicationRiskReminder(@Body body: BasicRequest.MedicineRiskWaringReq): Observable<BaseObjectResult<BasicResponse.MedicineRiskWaringResp>>

    /**
     * 上传处方数据
     */
    @POST("api/applet/prescription/add-drug")
    fun addDrugs(@Body body: BasicRequest.AddDrugs): Observable<BaseObjectResult<AddDrugsNewData>>

    /**
     * 提交药品
     */
    @POST("api/applet/prescription/commit-drug")
    suspend fun drugCommit(@Body body: BasicRequest.DrugCommit): BaseObjectResult<CommitDrugData.DataDTO>

    /**
     * 获取处方预估积分
     */
    @POST("api/applet/prescription/estimate/score")
    fun getEstimatedScore(@Body body: BasicRequest.EstimatePointReq): Observable<BaseObjectResult<BasicResponse.EstimatePointRsp>>

    /**
     * 需求反馈
     */
    @POST("api/drug-demand/add")
    fun drugDemand(@Body body: BasicRequest.DrugDemandReq): Observable<BaseObjectResult<String>>

    /**
     * 信息修改
     */
    @POST("api/applet/doctor/update-license")
    suspend fun updateLicense(@Body body: BasicRequest.UpdateLicense): BaseObjectResult<Boolean>

    /**
     * 获取服务时间
     */
    @POST("api/applet/doctor/get/service-time")
    fun getServiceTime(): Observable<BaseObjectResult<BasicResponse.ServiceTimeList>>

    /**
     * 服务时间设置接口
     */
    @POST("api/applet/doctor/update/service-time")
    fun saveServiceTime(@Body body: BasicRequest.ServiceTimeList): Observable<BaseObjectResult<String>>

    /**
     * 保存服务设置
     */
    @POST("api/applet/doctor/saveServiceSetting")
    fun saveServiceSetting(@Body body: BasicRequest.DoctorServiceSetting): Observable<BaseObjectResult<String>>

    /**
     * 设置处方类型
     */
    @POST("api/applet/doctor/update/clinic-info")
    suspend fun savePrescriptionType(@Body body: BasicRequest.UpdatePrescriptionTypeReq): BaseObjectResult<String>

    /**
     * 图文选择框的推荐热搜接口
     */
    @POST("api/search-recom/doctor")
    fun recommendSearch(): Observable<BaseListResult<BasicResponse.RecommendSearchItem>>

    /**
     * 获取简单录入的名称
     */
    @POST("api/applet/prescription/dr-input-record/simple-record")
    fun getSimpleRecord(@Body body: BasicRequest.SpecCode): Observable<BaseListResult<String>>

    /**
     * 保存医生信息至服务端
     */
    @POST("api/applet/doctor/reUpdateLicense")
    suspend fun updateDoctorInfo(@Body body: BasicRequest.UpdateDoctorProveReq): BaseObjectResult<Boolean>

    /**
     * ES搜索
     */
    @POST("api/es/doctor/suggest")
    fun suggest(@Body body: BasicRequest.Suggest): Observable<BaseListResult<String>>

    /**
     * 获取快捷回复消息
     */
    @GET("api/quickReply/list")
    fun getQuickReplyList(): Observable<BaseListResult<BasicResponse.QuickReplyRsp>>

    /**
     * 发送自动回复
     */
    @GET("api/quickReply/sendAutoReply/{id}")
    fun reply(@Path("id") id: Long): Observable<BaseObjectResult<Boolean>>

    /**
     * 获取本次问诊聊天记录
     */
    @POST("api/message/getInquiryHistoryMsg")
    fun getGeneralDrCurrentInquiryChat(@Body body: BasicRequest.GeneralDrCurrentInquiryChatReq): Observable<BaseListResult<BasicResponse.GeneralDrCurrentInquiryChatRsp>>

    /**
     * 转诊接口
     */
    @POST("api/applet/enquiry/order/referGenerateInquiryOrder")
    fun generateRefer(@Body body: BasicRequest.GenerateReferReq): Observable<BaseObjectResult<Boolean>>

    /**
     * 是不是灰度医生
     */
    @GET("doctor/isGray")
    suspend fun getGray(): BaseObjectResult<Boolean>

    /**
     * 获取欢迎页数据
     */
    @GET("api/login/get/app/welcome-page/info")
    suspend fun loadWelcomeData(): BaseObjectResult<BasicResponse.WelcomeData>

    /**
     * 获取长处方评估详情
     */
    @POST("api/medSurvey/dr/getLongRxEvaluationDetail")
    fun getLongRxEvaluationDetail(@Body body: BasicRequest.LongRxEvaluationDetail): Observable<BaseObjectResult<BasicResponse.LongRxEvaluationDetail>>

    /**
     * 获取人脸识别结果
     */
    @POST("api/applet/doctor/judgeFaceResult")
    fun loadFaceState(@Body body: BasicRequest.FaceResult): Observable<BaseObjectResult<BasicResponse.FaceResult>>

    /**
     * 审核用药建议
     */
    @POST("api/medSurvey/dr/medicationSuggestion/audit")
    fun auditMedicationSuggestion(@Query("openRxDrId") openRxDrId: Long?,@Body body: BasicRequest.MedicationSuggestionAuditReq): Observable<BaseObjectResult<Boolean>>

    /**
     * 确认平台登录
     */
    @POST("doctor/platform/confirm")
    fun confirmPlatformLogin(@Body body: Map<String, String>): Observable<BaseObjectResult<Any>>

    /**
     * 获取会议室ID
     */
    @GET("api/trtc/getRoomId")
    suspend fun getRoomId(@Query("callerId") callerId: Long, @Query("calleeId") calleeId: Long): BaseObjectResult<Int>


    /**
     * 添加聊天图片到病历
     */
    @POST("api/medSurvey/medicalRecord/chat/addImage")
    fun addChatImageToMedicalRecord(@Body body: BasicRequest.AddChatImageToMedicalRecord): Observable<BaseObjectResult<Int>>

    /**
     * 转换群组会话
     */
    @POST("api/message/convert/group/conversation")
    fun  convertGroupConversation(@Body body: HomeConversationBean.DataDTO): Observable<BaseObjectResult<HomeConversationBean.DataDTO>>

    /**
     * 获取多项检查的品类列表
     */
    @POST("api/orderCheck/listAllCategory")
    fun getCheckCategory(): Observable<BaseListResult<BasicResponse.CheckCategoryRsp>>

    /**
     * 根据品类获取检查列表
     */
    @POST("api/orderCheck/pageSkuInfoByCategoryId")
    suspend fun getCheckItem(@Body body: BasicRequest.CheckItemReq): BaseObjectResult<BasicResponse.CheckRsp>

    /**
     * 提交多项检查单
     */
    @POST("api/orderCheck/saveOrderCheck")
    suspend fun addCheck(@Body body: BasicRequest.AddCheckReq): BaseObjectResult<Long>

    /**
     * 检查中药库存
     */
    @POST("api/applet/prescription/checkChineseStock")
    suspend fun checkHerbsStock(@Body body: BasicRequest.CheckHerbsStock): BaseObjectResult<HerbsPrescription.CheckHerbsResponse>

    /**
     * 获取多项检查单的详情
     */
    @GET("api/orderCheckInfo/{orderCheckNo}")
    suspend fun getCheckDetail(@Path("orderCheckNo") orderCheckNo: Long): BaseObjectResult<BasicResponse.ChecklistDetailRsp>

    /**
     * 刷新医保定点
     */
    @GET("api/doctor/insurance/getFixPoint")
    suspend fun refreshPoint(@Query("patientId") patientId: String): BaseObjectResult<Boolean>


    /**
     * 获取最小年份
     */
    suspend fun getMinYear(): BaseObjectResult<Int>

    /**
     * 获取推荐中药
     */
    @POST("api/app-doctor/cloud-clinic/recommend/chineseMedicine")
    fun getRecommendHerbs(@Body body: BasicRequest.RecommendHerbsReq): Observable<BaseListResult<HerbsPrescription.RecommendHerbsItem>>

    /**
     * 提交中药处方
     */
    @POST("api/applet/prescription/addChineseRx")
    suspend fun sendHerbsRx(@Body body: HerbsPrescription.HerbsPrescriptionRequest): BaseObjectResult<BasicResponse.AddHerbsPrescriptionResp>

    /**
     * 提交西药处方
     */
    @POST("api/applet/prescription/addWesternRx")
    fun sendWesternRx(@Body body: BasicRequest.DoctorServiceSetting): BaseObjectResult<String>

    /**
     * 新增或更新处方模板
     */
    @POST("/api/applet/prescription/upsert/common")
    suspend fun addOrUpdatePrescriptionTem(@Body body: BasicRequest.PreTemplateReq): BaseObjectResult<Boolean>

    /**
     * 获取药品剂型类型和使用方式的名称
     */
    @POST("api/applet/prescription/getChineseMedicineInfo")
    suspend fun getChineseMedicineInfo(): BaseObjectResult<HerbsPrescription.ChineseMedicineInfo>

    /**
     * 获取慢病管理组列表
     */
    @GET("api/app-doctor/cloud-clinic/list/chronic-diseases")
    fun getChronicDisease(): Observable<BaseListResult<ChronicDisease.DataBean>>

    /**
     * 审核全科医生处方
     */
    @POST("api/applet/prescription/audit")
    fun auditGeneralDrPrescription(@Body body: BasicRequest.AuditGeneralDrPrescriptionReq): Observable<BaseObjectResult<Boolean>>

    /**
     * 协议处方标签列表
     */
    @POST("api/treatmentFormulaClass/list")
    fun getAgreementLabelList(): Observable<BaseListResult<BasicResponse.AgreementLabelRsp>>

    /**
     * 协议处方列表
     */
    @POST("api/treatmentFormula/search")
    suspend fun searchAgreementRx(@Body body: BasicRequest.AgreementRxListReq): BaseObjectResult<BasicResponse.AgreementRxDataRsp>

    /**
     * 查看协议处方详情
     */
    @POST("api/treatmentFormula/detail")
    suspend fun getAgreementDetail(@Body body: BasicRequest.AgreementRxDetailReq): BaseObjectResult<BasicResponse.AgreementDetailRsp>

    /**
     * 获取患者分组
     */
    @POST("api/applet/doctor/group/list")
    fun getPatientGroup(): Observable<BaseListResult<BasicResponse.PatientGroupRs>>

    /**
     * 获取分组患者列表
     */
    @POST("api/applet/doctor/group/my-patients")
    fun getPatientListForGroup(@Body body: BasicRequest.PatientForGroup): Observable<BaseListResult<BasicResponse.PatientInfoForGroup>>

    /**
     * 发布预约直播
     */
    @POST("api/live/savePreLive")
    suspend fun publishPreLive(@Body body: BasicRequest.SavePreLiveReq): BaseObjectResult<String>

    /**
     * 直播弹窗提示
     */
    @GET("api/live/getNoticeMessage")
    suspend fun getNotice(@Query("isAnchor") isAnchor: Boolean): BaseObjectResult<String>

    /**
     * 获取预约直播
     */
    @POST("api/live/preLiveList")
    suspend fun getPreLiveList(@Body body: BasicRequest.PreLiveListReq): BaseObjectResult<BasicResponse.LiveListRsp>

    /**
     * 所有直播列表
     */
    @POST("api/live/liveList")
    suspend fun getLiveAllList(@Body body: BasicRequest.LiveListReq): BaseObjectResult<BasicResponse.LiveListRsp>

    /**
     * 开始预约直播
     */
    @POST("api/live/startPre")
    suspend fun startPreLive(@Body body: BasicRequest.StartLiveReq): BaseObjectResult<BasicResponse.StartLiveRsp>

    /**
     * 获取拉流地址RTMP
     */
    @GET("api/live/getPullRtmpUrl")
    suspend fun getRtmpUrl(@Query("streamName") streamName: String): BaseObjectResult<String>

    /**
     * 获取拉流地址FLV
     */
    @GET("api/live/getPullFlvUrl")
    suspend fun getFlvUrl(@Query("streamName") streamName: String): BaseObjectResult<BasicResponse.LivePullUrlRsp>

    /**
     * 删除预约直播
     */
    @GET("api/live/cancelPreLive")
    suspend fun cancelPreLive(@Query("streamName") streamName: String): BaseObjectResult<Boolean>

    /**
     * 开始直播
     */
    @POST("api/live/start")
    suspend fun startLive(@Body body: BasicRequest.StartLiveNoPreReq): BaseObjectResult<BasicResponse.StartLiveRsp>

    /**
     * 停止直播
     */
    @GET("api/live/stop")
    suspend fun stopLive(@Query("streamName") streamName: String): BaseObjectResult<Boolean>

    /**
     * 点赞
     */
    @GET("api/live/like")
    suspend fun like(@Query("streamName") streamName: String, @Query("cnt") cnt: Int): BaseObjectResult<Int>

    /**
     * 删除直播
     */
    @GET("api/live/delete")
    suspend fun deleteLive(@Query("streamName") streamName: String): BaseObjectResult<Boolean>

    /**
     * 获取直播间当前人数
     */
    @GET("api/live/getOnlineMemberNum")
    suspend fun getOnlineCount(@Query("groupId") groupId: String): BaseObjectResult<Int>

    /**
     * 分享直播
     */
    @POST("api/live/sendLive")
    fun sendLive(@Body body: BasicRequest.ShareLiveReq): Observable<BaseObjectResult<Boolean>>

    /**
     * 上报观看直播数据
     */
    @POST("api/live/calcUserViewLiveData")
    suspend fun uploadTime(@Body body: BasicRequest.CalcUserViewLiveReq): BaseObjectResult<Int>

    /**
     * 获取直播协议
     */
    @POST("api/live/getLiveServiceAgreement")
    fun getLiveServiceAgreement(): Observable<BaseObjectResult<String>>

    /**
     * 获取直播间拉流地址
     */
    @GET("api/live/getPullWebrtcUrl")
    suspend fun getWebrtcUrl(@Query("streamName") streamName: String): BaseObjectResult<String>

    /**
     * 获取用药建议信息
     */
    @POST("api/message/listMedicationSuggestionInfo")
    fun getMedicationSuggestionInfo(@Body body: BasicRequest.MedicationSuggestionInfoReq): Observable<BaseObjectResult<BasicResponse.MedicationSuggestionInfo>>
}
