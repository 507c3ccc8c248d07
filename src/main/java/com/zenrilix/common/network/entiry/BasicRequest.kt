/*
 * Holds the request payload classes, each nested in one object, mostly as plain data classes with
 * defaults. A few types add secondary constructors or companion invoke operators that map other
 * parameter names onto the primary constructor, and some of these set extra properties declared in
 * the class body. Some defaults are computed each time an instance is built: a clock read, a fresh
 * list, or a patient lookup. WesternBusinessData is the one Parcelable type, and it writes and
 * reads its fields in one fixed order, using int markers for its nullable list and long.
 */
package com.zenrilix.common.network.entiry

import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.squareup.moshi.JsonClass
import com.zenrilix.common.network.entiry.doctor.DoctorData
import android.os.Parcel
import android.os.Parcelable
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.storage.PatientDao

/**
 * The object only serves as a namespace: it holds no state, and each nested class is reached as
 * BasicRequest.Name.
 */
object BasicRequest {
    /**
     * A check order for one patient, with one CheckOrderProduct entry per item; both fields are
     * required.
     */
    data class AddCheckReq(
        val checkOrderProductList: List<CheckOrderProduct>,
        val patientId: Long
    )

    /**
     * Every field has a default, so a no-argument instance has free false, an empty inquiryNo,
     * isNewApp true, type 0 and a null waitTime. The secondary constructor sets free to the
     * inverse of isCharge: (true, "A1") gives free false and inquiryNo "A1", with the other fields
     * at their defaults.
     */
    data class AcceptPrePrescriptionReq(
        var free: Boolean = false,
        var inquiryNo: String = "",
        var isNewApp: Boolean = true,
        var type: Int = 0,
        var waitTime: Int? = null
    ) {
        /** The body as the prescription screen builds it: a charged enquiry is not free. */
        constructor(isCharge: Boolean, id: String) : this(free = !isCharge, inquiryNo = id)
    }

    /**
     * doctorId and patientId are Strings defaulting to empty here, and each Drugs entry carries
     * its amount as a String.
     */
    data class AddDrugs(
        val addDrugList: List<Drugs>,
        var doctorId: String = "",
        var patientId: String = ""
    )

    /**
     * 调整问诊费
     */
    data class AdjustInquiryFee(
        val allPatient: Int,
        val inquiryFee: Int,
        val patientIdList: List<String>,
        val sendSetMsgRemind: Boolean
    ) {
        /** 调价原因 */
        var reason: Int? = null

        /** 是否自动退还差价 */
        var automaticRefund: Boolean? = null

        /** The fee change of the listed patients as the refund dialog builds it. */
        constructor(patientIdList: List<String>, reason: Int, price: Int, automaticRefund: Boolean) :
            this(0, price, patientIdList, false) {
            // reason and automaticRefund are declared in the class body, so the generated equals,
            // hashCode, toString and copy ignore them, and a copy() has both set to null. The
            // secondary constructor fixes allPatient at 0 and sendSetMsgRemind at false: (list, 2,
            // 300, true) gives inquiryFee 300, reason 2 and automaticRefund true.
            this.reason = reason
            this.automaticRefund = automaticRefund
        }
    }

    /**
     * 添加常用药品
     */
    data class AddToUsedDrug(
        val specCode: String
    )

    /**
     * 添加常用标签
     */
    data class AddUsedPaperLabel(
        val patientEduId: Long? = null,
        val labelName: String
    )

    /**
     * 添加药品
     */
    data class AddDrug(
        val amount: Int,
        val specCode: String,
        val appropriateDosage: Boolean? = false,
        val usageFrequency: String = "",
        val usageDosage: Double? = null,
    )

    /**
     * 添加聊天图片到病历
     */
    data class AddChatImageToMedicalRecord(
        val diagnosisList: List<StandardDiagnosisItem>,
        val imageUrl: String,
        val operatorId: Long? = null,
        val patientId: Long
    )

    // Holder for the request payload data classes.
    data class AgreementRxListReq @JvmOverloads constructor(
        var name: String? = null,
        var pageIndex: Int = 1,
        var pageSize: Int = 10,
        var categoryId: Long? = null,
        var subCategoryId: Long? = null
    ) {
        /**
         * The invoke fills only name, pageIndex and pageSize and leaves both category ids null,
         * the same as the primary constructor with those three values.
         */
        companion object {
            /** Builds a keyword search for callers that name the values keywords and pageNum. */
            operator fun invoke(keywords: String?, pageNum: Int, pageSize: Int) =
                AgreementRxListReq(name = keywords, pageIndex = pageNum, pageSize = pageSize)
        }
    }

    /**
     * Both values are optional and default to null.
     */
    data class AgreementRxDetailReq(
        val param1: Long? = null,
        val param2: Long? = null
    )

    /**
     * Because isSelect is a primary-constructor property, toggling it changes equals and hashCode,
     * so two entries with the same type and name differ when only one is selected.
     */
    data class AgreementRxType(var type: Int?, var name: String, var isSelect: Boolean = false)

    /**
     * Only taskId is optional; the diagnosis and drug lists go as plain strings.
     */
    data class AiRecommendDrugReq(
        val patientId: Long,
        val diagnosisList: List<String>,
        val drugList: List<String>,
        val version: Int,
        val taskId: String? = null
    )

    data class AppDoctorWithdrawReq @JvmOverloads constructor(
        var doctorId: String? = null,
        var signNo: String = ""
    )

    /**
     * All three values are optional and nullable, defaulting to null.
     */
    data class AuditGeneralDrPrescriptionReq(
        var param1: String? = null,
        var param2: Int? = null,
        var param3: String? = null
    )

    /**
     * Both fields are required, and neither is nullable.
     */
    data class AuditPrePrescriptionReq(
        var inquiryPatientId: Long,
        var specCodeList: List<String>
    )

    /**
     * The flag picks the action for patientId, and the remark may be left null.
     */
    data class BlackPatientReq(
        val patientId: String,
        val pullBlackPatient: Boolean,
        val blockRemark: String? = null
    )


    /**
     * This is the element type of AddCheckReq.checkOrderProductList; all three strings are
     * required.
     */
    data class CheckOrderProduct(
        val name: String,
        val remark: String,
        val skuCode: String,
    )

    /**
     * It has the same shape as AgreementRxType, KsLevel and DosageInfo, but it is a separate type,
     * so instances of these never compare equal to each other.
     */
    data class ClassicPrescriptionType(var type: Int?, var name: String, var isSelect: Boolean = false)

    /**
     * It has the same shape as DoctorOftenUsedDrugsSortReq; beforeNo is nullable but has no
     * default, so a caller must pass it, even as null.
     */
    data class CommonPrescriptionReq(
        var targetNo: String,
        var beforeNo: String?
    )

    /**
     * The price travels as a String, and addCloudClinic defaults to true.
     */
    data class ChangePrice(
        val clinicPrice: String,
        val specCode: String,
        val addCloudClinic: Boolean = true,
        val spuCode: String,
        val doctorId: String
    )

    /**
     * msgTime defaults to the clock in milliseconds, read anew at each construction;
     * ConversationRequest instead divides its default by 1000.
     */
    data class ChatsListReq(
        val currentPage: Int = 1,
        val msgTime: Long = System.currentTimeMillis(),
        val pageSize: Int = 15
    )

    /**
     * All three fields are required.
     */
    data class CheckItemReq(
        val categoryId: Int,
        val pageIndex: Int,
        val pageSize: Int
    )

    /**
     * The times are nullable but default to empty strings, not null.
     */
    data class CalcUserViewLiveReq(
        var endTime: String? = "",
        var startTime: String? = "",
        var streamName: String = "",
    )

    /**
     * The ids are Longs here, whereas AddDrugs carries them as Strings, and each Herbs amount is
     * an Int.
     */
    data class CheckHerbsStock(val addDrugList: List<Herbs>, val doctorId: Long, val patientId: Long)



    /** 会话记录查询参数 */
    data class ConversationRequest @JvmOverloads constructor(
        val currentPage: Long = 0, // 当前页
        val msgTime: Long = System.currentTimeMillis() / 1000, // 消息时间戳（秒级），默认取当前时间
        val pageSize: Int = 50, // 每页数量
        val userId: Long = 0, // 用户ID
        val isFilterGroup: Boolean = true, // 是否过滤群聊
        val imType: Int? = null // 会话类型
    )

    /** 删除处方笺分组 */
    data class DeletePapersGroupReq(
        val id: Long, // 分组ID
    )

    /**
     * It carries the prescription number as a String, defaulting to empty; PrescriptionNoReq
     * carries it as a Long.
     */
    data class DeletePrescriptionReq(
        var prescriptionNo: String = ""
    )

    /** 删除用法 数据实体 */
    data class DeleteUsageReq(
        var usageIds: List<Long>,// 用法ID列表
    )

    /** 诊断 - 诊断名称和中医证候关联检查 - 数据实体 */
    data class DiagnosisCheckReq @JvmOverloads constructor(
        /**诊断名称*/
        val diagnoses: List<String>,
        /**药品类型*/
        val drugType: Int,
        /**中医证候*/
        val syndromes: List<String>? = null
    )

    /** 诊断 - 结束诊断 - 数据实体 */
    data class DiagnosisFinish(
        val orderNo: String
    )

    /** 诊断 - 获取常用名检索相关中药及方剂列表 - 数据实体 */
    data class DiagnosisSearch(
        /** 常用名 */
        val commonKeywords: String,
        /** 页码 */
        val pageIndex: Int,
        /** 页容量 */
        val pageSize: Int
    )

    /** 自助服务 - 查询医生详细信息 数据实体 */
    data class DoctorDetailReq(
        /**
         * 医生ID
         */
        var doctorId: String? = null,
    )

    /** 自助服务 - 修改医保挂号费服务类型请求 */
    data class DoctorInsuRegistrationFeeServiceTypeModifyReq(
        var insuRegistrationFeeServiceType: Int
    )

    /** 自助服务 - 常用药物排序 */
    data class DoctorOftenUsedDrugsSortReq(
        /** 想要被插入的药物编号 */
        var targetSpecCode: String,
        /** 要插入 targetSpecCode 之前的药物编号 */
        var beforeSpecCode: String?,
    ) {
        // The invoke forwards both values positionally, so a null beforeNo reaches beforeSpecCode
        // unchanged.
        companion object {
            /** Builds the body for callers that name the spec codes targetNo and beforeNo. */
            operator fun invoke(targetNo: String, beforeNo: String?) = DoctorOftenUsedDrugsSortReq(targetNo, beforeNo)
        }
    }

    /** 自助服务 - 设置医生账号服务收费 接口请求 */
    data class DoctorServiceSetting(
        /**
         * 续方服务是否收费
         */
        var medicalRenewalFee: Boolean = false,
        /**
         * 新患者问诊是否收费
         */
        var newPtInquiryFee: Boolean = false,
    )


    /**
     * Pairs one doctor with one patient for InquiryStatus.drPtList, with both ids defaulting to 0.
     */
    data class DrPtItem(var doctorId: Long = 0, var patientId: Long = 0,) {}

    /**
     * The doseType, doseName and isSelect fields take part in equals and hashCode; select adds no
     * stored state.
     */
    data class DosageInfo(var doseType: Int, var doseName: String, var isSelect: Boolean = false) {
        /** The same flag as isSelect under the name some callers use. */
        var select: Boolean
            get() = isSelect
            /**
             * The JVM setter of isSelect is already named setSelect, so the setter of select is
             * renamed to avoid the clash; Java code calls setSelectFlag.
             */
            @JvmName("setSelectFlag")
            set(value) {
                // select has no backing field of its own, so both names always read and write the
                // same value.
                isSelect = value
            }
    }

    /**
     * This is the element type of EstimatePointReq.drugInfoList; the count defaults to 0 and
     * specCode to empty.
     */
    data class DrugInfo(var count: Int = 0, var specCode: String = "")

    /**
     * Both ids are optional Longs, while each AddDrug in the list carries its amount and specCode.
     */
    data class DrugCommit @JvmOverloads constructor(
        val addDrugList: List<BasicRequest.AddDrug>,
        val doctorId: Long? = null,
        val patientId: Long? = null,
    )
    /**
     * productName is read-only after construction, while the other fields stay mutable.
     */
    data class DrugDemandReq @JvmOverloads constructor(
        var type: Int = 0,
        val productName: String = "",
        var productSpu: String = "",
        var source:String? = null ,
    )

    /**
     * The default list is created anew for each instance built with it, but copy() passes the same
     * list reference, so a copy and its source then share one list.
     */
    data class DrugCollocationReq(
        var specCodeList: MutableList<String> = mutableListOf(),
        var doctorId: Long? = null,
    )

    /**
     * groupId is required; paging defaults to page 1 with 20 items.
     */
    data class DrGroupMessagePageReq @JvmOverloads constructor(
        val groupId:String,
        val pageIndex: Int = 1,
        val pageSize: Int = 20,
    )

    /**
     * Both lists are required and mutable.
     */
    data class DoctorStandardReq(
        val clinicalDiagnosisList: MutableList<String>,
        val dialecticList: MutableList<String>,
    )


    data class DrugItem @JvmOverloads constructor(
        val amount: Int = 0,
        val name: String,
        val platformCode: String,
        val specCode: String,
        val stockEnough: Boolean? = null,
        val unitDose: Int? = null,
        val decoctionType: Int? = null,
        // 用法-用量
        var usageDosage: String? = null,
        // 用法-频次
        var usageFrequency: String? = null,
        // 用法-用药时间及方法
        var usageTimeAndMethod: String? = null,
        val stock: Int? = null,
        val appropriateDosage: Boolean? = null,
        var description: String? = null,
        var img: String? = null,
        val selling: Boolean? = null,
        val sku: String? = null,
    )

    /**
     * Unlike Herbs and AddDrug, the amount here is a String.
     */
    data class Drugs(
        val amount: String,//用量(输入数字即可，肾功能检测指标除外：有eGFR(肾小球滤过率)eGFRcr(基于血清肌酐eGFR)eGFRcys(基于胱抑素c的eGFR)三个选项，输入对应的滤过率即可
        val specCode: String//规格编码
    ) {
        // The invoke only forwards both strings, so either path yields equal objects.
        companion object {
            /** Builds the same body for callers that name the values drugNumber and drugCode. */
            operator fun invoke(drugNumber: String, drugCode: String) =
                Drugs(drugNumber, drugCode)
        }
    }

    /**
     * Every field has a default, so an instance built with no arguments searches drug type 1 on
     * page 1 with 10 items and sort type 1, with every flag false.
     */
    data class DrugSearch @JvmOverloads constructor(

        /**
         * 药品服用类型(1:口服  2:注射  3:外用)
         */
        var drugType: Int = 1,

        /**
         * 商品标识
         */
        var source: Int? = null,

        /**
         * 药品简称，通用名，拼音
         */
        var keyword: String? = null,

        var pageIndex: Int = 1,

        var pageSize: Int = 10,

        /**
         * 是否调价  true:是  false:否
         */
        var adjustedPrice: Boolean = false,

        /**
         * 科室编码
         */
        var chronicDiseasesCode: String? = null,

        /**
         * 是否慢病，true-是，false-否
         */
        var chronicFlag: Boolean = false,

        /**
         * 是否医保，true-是，false-否
         */
        var insuranceFlag: Boolean = false,

        /**
         * true查常用药， false查所有药
         */
        var oftenUsedDrugs: Boolean = false,

        /**
         * 病症ID
         */
        var pathologyCategoryId: Int? = null,

        /**
         *  1：默认排序 2：价格从高到低 3.价格从低到高
         */
        var sortType: Int = 1,
        var dosageType: Int? = null,//口服剂型功能新增病历中还是咨询中都要调
        var chineseMedicineSupplierType: Int? = null,//1 门诊 2 商城


        var stockFlag: Boolean? = null,//true 查（库存药品、库存中药），false查（所有药品、所有中药）
        var patientId: String? = null,//患者id
        var doctorId: Long? = null,
    ) {
        // Setter-style calls used by callers converted from Java; each sets the property of the
        // same name. The JVM names differ from the property setters they would clash with.
        @JvmName("applyDrugType")
        fun setDrugType(drugType: Int) {
            // The Kotlin property setter and this method have the same effect.
            this.drugType = drugType
        }

        @JvmName("applyPageIndex")
        fun setPageIndex(pageIndex: Int) {
            this.pageIndex = pageIndex
        }

        /**
         * The value isn't checked, so zero or negative sizes are sent as given.
         */
        @JvmName("applyPageSize")
        fun setPageSize(pageSize: Int) {
            this.pageSize = pageSize
        }

        /**
         * It switches the search between the often-used list and all drugs, as the field's comment
         * describes.
         */
        @JvmName("applyOftenUsedDrugs")
        fun setOftenUsedDrugs(oftenUsedDrugs: Boolean) {
            this.oftenUsedDrugs = oftenUsedDrugs
        }
    }

    /**
     * This is the request-side enquiry record; WesternBusinessData instead holds
     * BasicResponse.EnquiryInfo.
     */
    data class EnquiryInfo @JvmOverloads constructor(
        val enquiryId: String,
        val prescriptionNo: String? = null,
        val doctorId: Long? = null,
    )


    /**
     * A plain class with no properties, so its equality is by identity and no two instances
     * compare equal.
     */
    class GetFaceId

    /**
     * It has the same single field as FaceReq, but as a data class it gains value equality,
     * toString and copy, which FaceReq lacks.
     */
    data class FaceResult(val orderNo: String)

    class FaceReq(val orderNo: String)

    /**
     * All three fields are nullable, but number and validDate default to empty strings rather than
     * null.
     */
    data class IdCardImage(val images:List<Image>? = null,
                           val number:String? = "",
                           val validDate:String? = "")


    /***
     * Group客戶端開聊信息
     * @property groupAtAllFlag Int?
     * @property groupAtAccount String?
     * @constructor
     */
    data class GroupAtInfo(
        val groupAtAllFlag: Int? = null,    // 为1时，或情况下
        val groupAtAccount: String? = null, // @USER 必须是userId
    )


    /***
     * 立即诊断-余诊断获取医生当前接待的聊天对象
     * @property param String?
     * @constructor
     */

    data class GeneralDrCurrentInquiryChatReq(

        var param:String? = null
    )

    /***
     * 图文问诊订单详情
     * @property orderNo String
     * @constructor
     */

    data class EnquiryOrderDetail(

        val orderNo: String,
    )

    /***
     * 医保 会话
     * @property param List<Int>?
     * @constructor
     */

    data class GeneralPrescriptionCountReq(

        var param:List<Int>? = null

    )

    /***
     * 医生通过待会话消息转诊会话
     * @property param1 Long?
     * @property param2 String?
     * @constructor
     */

    data class GenerateReferReq(

        val param1:  Long? = null,
        val param2:String? = ""

    )

    /***
     * 评估点位费
     * @property diagnosisFee Long?
     * @property patientId String?
     * @property serviceFee Long?
     * @property drugInfoList List<DrugInfo>?
     * @property insuRx Boolean
     * @constructor
     */

    data class EstimatePointReq(

        var diagnosisFee :Long? = null ,    //诊断费
        var patientId :String? = null ,
        var serviceFee :Long? = null ,
        var drugInfoList :List<DrugInfo>? = null ,
        var insuRx :Boolean = false     //节点中是否处方开药
    ) {
        /** The same flag as insuRx under the name callers use. */
        var isInsuRx: Boolean
            get() = insuRx
            @JvmName("setIsInsuRx")
            set(value) {
                insuRx = value
            }
    }

    /**
     * It has the same shape as HospitalInfoReq, but the two types are not interchangeable.
     */
    data class HospitalReq(

        var name: String,

    )

    data class HospitalInfoReq(

        var name: String,

    )

    /**
     * The amount is an Int here, unlike the String amount in Drugs.
     */
    data class Herbs(

        val amount: Int,
        val specCode: String, //中草药-草药编码

    )


    //统一网络请求实体

    data class Image(
        var key: String = "",
        var originalImgUrl: String = "",
        var thumbnailImgUrl: String = "",
    )

    /**
     * doctorId defaults to 0 and type to 1.
     */
    data class InquiryCntRequest(
        var doctorId: Long = 0,
        var type: Int = 1,
    )

    /**
     * type lives in the class body, so it is left out of equals and copy; the secondary
     * constructor leaves inquiryFee null.
     */
    data class InquiryFree(
        val inquiryFee: Int? = null,//调价的价格 可选
        val inquiryNo: String,
        val patientId: Long? = null
    ) {
        /** 免费类型 */
        var type: Int? = null

        /** The body as the set-free dialog builds it, naming the enquiry order orderNo. */
        constructor(type: Int, orderNo: String, patientId: Long) : this(inquiryNo = orderNo, patientId = patientId) {
            // It runs after the primary constructor, so type is null on instances built any other
            // way.
            this.type = type
        }
    }

    /**
     * drPtList defaults to an empty list, so only patientIds must be supplied.
     */
    data class InquiryStatus @JvmOverloads constructor(
        var patientIds: List<String>,
        var drPtList: List<DrPtItem> = emptyList(),
    )

    data class InquiryAdjustPrice(
        val price: Int = 0
    ) {
        /**
         * Both the invoke and the primary constructor put the given fee into price; built with no
         * argument, the price is 0.
         */
        companion object {
            /** Builds the body for callers that name the default fee registrationFee. */
            operator fun invoke(registrationFee: Int) = InquiryAdjustPrice(price = registrationFee)
        }
    }
    //新增常用处方的请求
    data class InsertCommonPrescriptionReq(
        var orderNo: Long = 0,
        var prescriptionName: String = ""
    )

    /**
     * inquiryNo and prescriptionNo are nullable but default to 0, so an omitted value is sent as
     * 0; the last three ids default to null.
     */
    data class LastPrescription(
        val inquiryNo: Long? = 0,
        val prescriptionNo: Long?=0,
        val patientId: Long = 0,
        val prePrescriptionNo: Long? = null,
        val agreementRxNo: Long? = null,
        val doctorId: Long? = null
    )
//可选病种 行政等级
    data class KsLevel(var id: Int, var name: String, var isSelect: Boolean = false)



    /**
     * 类描述：请求类
     */
    data class PapersGroupReq(val doctorId: Long, val patientEduId: Long)
    /**
     * The group id is an Int here.
     */
    data class PatientForGroup(val groupId: Int)
    /**
     * Both paging values are nullable and default to page 1 with 10 items.
     */
    data class LiveListReq(var pageIndex: Int? = 1, var pageSize: Int? = 10)
    /**
     * patientId is required and non-null here, whereas InquiryFree makes it optional.
     */
    data class NoInquiryFree(val inquiryFee: Int? = null, val inquiryNo: String, val patientId: Long) {
        /** 问诊来源 */
        var enquirySource: Int? = null

        /** The body as the chat screen builds it, naming the enquiry order orderNo. */
        constructor(enquirySource: Int, patientId: Long, orderNo: String) : this(inquiryNo = orderNo, patientId = patientId) {
            // enquirySource lives in the class body, so equals and copy ignore it, and it stays
            // null when the primary constructor is used.
            this.enquirySource = enquirySource
        }
    }
    /**
     * Each RequireItem pairs a count with a specCode; patientId defaults to empty, and the two
     * numbers default to empty strings.
     */
    data class MedicineRiskWaringReq(
        val buyDrugsRequireItemList: List<RequireItem>,
        var orderProductNo: String? = "",
        var patientId: String = "",
        var prescriptionNo: String? = ""
    )

    /**
     * Both ids default to 0.
     */
    data class MedicationSuggestionInfoReq(val doctorId: Long = 0, val patientId: Long = 0)

    /**
     * All three fields are nullable and default to null.
     */
    data class MedicationSuggestionAuditReq(
        var auditDesc: String? = null,
        var openRxAuditStatus: Int? = null,
        var prescriptionNo: String? = null
    )

    /**
     * Only chinesePrescriptionType is required; keyWord defaults to an empty string, and
     * classicPresType defaults to null.
     */
    data class MyPrescriptionLib @JvmOverloads constructor(
        val chinesePrescriptionType: Int, val pageIndex: Int = 1, val pageSize: Int = 10,
        val patientId: Long = 0, var keyWord: String? = "", var classicPresType: Int? = null
    )

    /**
     * The only field is a required Long.
     */
    data class LongRxEvaluationDetail(val preRxNo: Long)



    /**
     * patientId is carried as a String.
     */
    data class PatientHistoryDiagnosisReq(var patientId: String)

    /**
     * Paging values are required; drugType and keyWord default to empty strings.
     */
    data class PerManagerReq(
        val pageIndex: Int,
        val pageSize: Int,
        val drugType: String? = "",
        var keyWord: String? = ""
    )

    /**
     * This is the type of UpdateDoctorProveReq.physicianLicense; the image list is required.
     */
    data class PracticeCertReq(
        val images: List<Image>,
        val number: String? = "",
        val validDate: String? = ""
    )

    /**
     * The defaults are a fee of 50, a status of false, phoneOff false and a phoneTime of 10.
     */
    data class PhoneInquirySettingReq(
        // 电话问诊金额
        var phoneInquiryFee: Int = 50,
        //是否接受电话问诊
        var phoneInquiryStatus: Boolean = false,
        val phoneOff:Boolean = false,
        // 电话问诊时长
        val phoneTime: Int =10
        )

    /**
     * It has the same shape as PhysicianCertificate and ProfessionalTitleProve; the image list has
     * no default.
     */
    data class PhysicianLicense(
        var images: List<Image>,
        var number: String = "",
        var validDate: String = ""
    )
    /**
     * UpdateLicense builds a default instance of this with a new empty list and empty strings.
     */
    data class PhysicianCertificate(
        var images: List<Image>,
        var number: String = "",
        var validDate: String = ""
    )


    /**
     * patientId is carried as a String.
     */
    data class PatientInfo(val patientId: String)

    /**
     * orderNo defaults to 0L.
     */
    data class PreDetailReq(
        var orderNo:Long=0L
    )

    //删除我的话术请求实体
    data class PhraseDeleteReq(
        var contentId: Long
    )

    /**
     * This is one entry of PhraseSortReq.replySortList, pairing a content id with its sort value.
     */
    data class PhraseSort(
        var contentId: Long,
        var sort: Int
    )

    /**
     * The list is sent as given, with no ordering or duplicate check here.
     */
    data class PhraseSortReq(
        var replySortList: List<PhraseSort>
    )



    /**
     * It carries the number as a Long, defaulting to 0.
     */
    data class PrescriptionNoReq(
        var prescriptionNo: Long = 0
    )



    /**
     * It has the same shape and defaults as LiveListReq.
     */
    data class PreLiveListReq(
        var pageIndex: Int? = 1,
        var pageSize: Int? = 10
    )

    /**
     * pageIndex and pageSize are required; every filter defaults to null.
     */
    data class PreParamReq @JvmOverloads constructor(
        val pageIndex: Int,
        val pageSize: Int,
        val patientId: String? = null,
        val status: List<Int>? = null,
        val timeColumn: String? = null,
        val drInfoKeyword: String? = null,
        val edTime: String? = null,
        val stTime: String? = null,
        val ptInfoKeyword: String? = null
    )
    /**
     * prescriptionType and dosageType live in the class body, so equals, hashCode and copy ignore
     * them, and a copy() has both set to null.
     */
    data class PreTemplateReq @JvmOverloads constructor(
        val drugType: Int,
        val drugs: List<DrugItem>,
        val prescriptionName: String,
        val clinicalDiagnosis:String  = "",
        val prescriptionNo:Long?,
        val remark: String? = "",
        val dialectic: String? = "",
        val drugUsageDosage: HerbsPrescription.DrugUsageDosageItem? = null,
    ) {
        /** 处方类型，中药模板为 null */
        var prescriptionType: Int? = null

        /** 剂型 */
        var dosageType: Int? = null

        /** Herbal template as the herbs screen builds it: dosageType names the drug type. */
        constructor(
            dosageType: Int,
            drugs: List<DrugItem>,
            prescriptionName: String,
            clinicalDiagnosis: String,
            prescriptionNo: Long?,
            prescriptionType: Int?,
            dialectic: String?,
            drugUsageDosage: HerbsPrescription.DrugUsageDosageItem?,
        ) : this(dosageType, drugs, prescriptionName, clinicalDiagnosis, prescriptionNo, "", dialectic, drugUsageDosage) {
            // The herbal constructor feeds dosageType into both the primary drugType and this
            // property, and it forces remark to an empty string: dosageType 3 gives drugType 3 and
            // dosageType 3.
            this.dosageType = dosageType
            this.prescriptionType = prescriptionType
        }

        /** Western template as the prescription screen builds it; the diagnosis is the joined sub-diagnoses. */
        constructor(
            prescriptionType: Int,
            drugList: List<DrugItem>,
            prescriptionName: String,
            prescriptionNo: Long?,
            prescriptionSubDiagnosis: String,
        ) : this(prescriptionType, drugList, prescriptionName, prescriptionSubDiagnosis, prescriptionNo) {
            // The delegation resolves to the primary constructor, so (2, drugs, "n", 5, "a,b")
            // gives drugType 2, clinicalDiagnosis "a,b", prescriptionNo 5, an empty remark and
            // dialectic, a null drugUsageDosage, prescriptionType 2 and a null dosageType.
            this.prescriptionType = prescriptionType
        }
    }
    /**
     * param defaults to an empty string.
     */
    data class PreParam(var param: String? = "")


    // Nested request types holding professional title, propaganda, recommendation and referral request data.
    data class ProfessionalTitleProve(
        var images: MutableList<Image>,
        var number: String = "",
        var validDate: String = ""
    )

    /**
     * doseType defaults to 1 and chineseMedicineSupplierType to 10; patientId has no default, so
     * it must be passed, even as null.
     */
    data class RecommendHerbsReq(
        val doseType: Int? = 1,
        val chineseMedicineSupplierType: Int? = 10,
        val patientId: String?,
    )

    data class RecommendDiagnosis @JvmOverloads constructor(
        val patientId: Long,
        val doctorId: Long? = null
    )

    /**
     * Only doctorId is required; every filter and paging value defaults to null.
     */
    data class PropagandaReq @JvmOverloads constructor(
        val doctorId: String,
        val pageIndex: Int? = null,
        val pageSize: Int? = null,
        val categoryId: Long? = null,
        val eduType: Int? = null,
        val title: String? = null,
        val isBringSelf: Boolean? = null,
        val isCollocation: Boolean? = null,
        val selfCategoryId: Long? = null,
        val patientId: Long? = null,
        val orgType: Int? = null,
        val publisher: String? = null,
        val publisherHospitalName: String? = null
    )

    /**
     * param defaults to an empty string.
     */
    data class ReferralReq(val param: String? = "")


    /**
     * Moshi code generation builds a JSON adapter for this class; it is the only class in the
     * object marked this way.
     */
    @JsonClass(generateAdapter = true)
    data class RemindPatientReq(
        val prePrescriptionNo: String = ""
    )


    /**
     * headPortrait and videoIntro have no defaults, so the shortest Java overload takes just those
     * two.
     */
    data class SaveClinic @JvmOverloads constructor(
        var headPortrait: Image,
        var videoIntro: VideoIntro,
        var clinicId: Long = 0,
        var doctorId: Long = 0,
        var name: String = "",
        var preview: Boolean = false,
        var registrationFee: Int = 0,
        var textIntro: String = "",
        var welcomePatient: String = ""
    )

    /**
     * This is the element type of MedicineRiskWaringReq.buyDrugsRequireItemList.
     */
    data class RequireItem(
        val cnt: Int,
        val specCode: String
    )
    /**
     * It has the same shape as AddToUsedDrug, but it is a separate type.
     */
    data class RemoveUsedDrug(
        val specCode: String
    )

    /**
     * orderStatus lives in the class body, so equals and copy ignore it, and it stays null unless
     * the secondary constructor sets it.
     */
    data class RefundFee(
        val inquiryFee: Int? = null,
        val inquiryNo: String,
        val patientId: Long? = null
    ) {
        /** 退费后订单状态，0 表示同时设为免费 */
        var orderStatus: Int? = null

        /** The body as the refund dialog builds it, naming the enquiry order orderNo. */
        constructor(orderStatus: Int?, orderNo: String, patientId: Long) : this(inquiryNo = orderNo, patientId = patientId) {
            // A null orderStatus passed here stays null.
            this.orderStatus = orderStatus
        }
    }

    /**
     * Most strings default to empty, type defaults to 1, and docUrlList defaults to null.
     */
    data class SavePreLiveReq(
        var liveTitle: String? = "",
        var preTime: String? = "",
        var anchorName: String? = "",
        var type: Int? = 1,
        var docUrlList: List<String>? = null,
        var preLivePicture: String? = ""
    )







    /**
     * The list is required and has no default.
     */
    data class ServiceTimeList(var serviceTimeList: List<String>)

    /**
     * The only field is a required spec code.
     */
    data class SpecCode(val specCode: String)

    /**
     * Only allPatient is required; patientEduId is a Long, while patientEduIdList holds Strings.
     */
    data class SendPropagandaReq(
        val allPatient:Boolean,
        val fromId:Long? = null,
        val patientEduId:Long? = null,
        val patientIds:List<Long>? = null,
        val specDoctorId:Long? = null,
        var patientEduIdList:List<String>? = null,
        val doctorGroupIds:Long? = null
    )

    /**
     * The only field is the required online flag.
     */
    data class SetReceptionStatusReq(val online:Boolean)

    /**
     * streamName defaults to an empty string.
     */
    data class StartLiveReq(var streamName:String? = "")
    /**
     * liveTitle defaults to an empty string.
     */
    data class StartLiveNoPreReq(var liveTitle:String? = "")
    /**
     * Both id lists are MutableList<Any>, so the element types aren't checked at compile time.
     */
    data class ShareLiveReq(var allPatient:Boolean,var streamName:String, val doctorGroupIdList: MutableList<Any>?=null,val patientIdList: MutableList<Any>?=null)
    /**
     * drugType defaults to 1 and discussType to 2.
     */
    data class StandardDiagnosis(
        val commonKeywords: String,
        val pageIndex: Int,
        val pageSize: Int,
        var drugType: Int = 1,
        var discussType: Int = 2
    )

    /**
     * This is the element type of AddChatImageToMedicalRecord.diagnosisList; all three fields are
     * required here.
     */
    data class StandardDiagnosisItem(
        val diagnosisCode: String,
        val diagnosisName: String,
        val discussType: Int
    )


    /**
     * 搜索获取建议
     * @property keyword String
     * @constructor
     */
    data class Suggest(
        val keyword: String
    )

    /**
     * 推荐供应商
     * @property specCodeList List<String>
     * @property doseType Int
     * @property pageIndex Int?
     * @property pageSize Int?
     * @property patientId String?
     * @constructor
     */
    data class SupplierListReq(
        val specCodeList: List<String>,
        val doseType: Int,
        val pageIndex: Int? = null,
        val pageSize: Int? = null,
        val patientId: String?,
    )
    /**
     * The only field is a required Long id.
     */
    data class TopPropagandaReq(val id:Long)

    /**
     * 更新银行卡
     * @property accountsBank String
     * @property defaultBank Boolean
     * @property id Int
     * @property number String
     * @property bankName String
     * @constructor
     */
    data class UpdateBankCardReq @JvmOverloads constructor(
        val accountsBank:String = "",
        val defaultBank: Boolean = true,
        var id:Int = 0,
        val number:String = "",
        var bankName:String = "",
    )

    /**
     * 实名认证
     * @property adminOffice String
     * @property adminOfficeId Long
     * @property professionalTitle String
     * @property jobTitleId Long
     * @property licensedHospital String
     * @property licenseHospitalId String
     * @property name String
     * @property hospitalZoneCode Long
     * @constructor
     */
    data class UpdateDoctorInfo @JvmOverloads constructor(
        var adminOffice: String = "",
        var adminOfficeId:Long = 0L,
        var professionalTitle:String = "",
        var jobTitleId:Long = 0L,
        var licensedHospital:String = "",
        var licenseHospitalId:String = "",
        var name:String = "",
        var hospitalZoneCode:Long = 0L,
    )



    /**
     * 修改处方类型
     * @param defaultPrescriptionType 默认处方类型
     */
    data class UpdatePrescriptionTypeReq(
        val defaultPrescriptionType: Int = 1
    )

    /**
     * The default physicianCertificate is built anew for each instance, with a new empty ArrayList
     * and empty strings; professionalTitleProve defaults to null.
     */
    data class UpdateLicense @JvmOverloads constructor(
        var headPortrait: Image,
        var physicianLicense: PhysicianLicense,
        var professionalTitleProve: ProfessionalTitleProve? = null,
        var physicianCertificate: PhysicianCertificate = PhysicianCertificate(ArrayList()),
    )

    /**
     * 修改线上处方检测参数
     * @param prePrescriptionNo 预印处方编号
     * @param westernDrugs 当前线上处方的西药
     */
    data class UpdatePrePrescriptionAuditReq(
        var prePrescriptionNo: String = "",
        var westernDrugs:MutableList<WesternDrug> = arrayListOf(),
    )

    /**
     * It carries the list of UpdatePapersItem entries.
     */
    data class UpdatePapersReq(
        var items: List<UpdatePapersItem>
    )
    /**
     * labelId defaults to null, while labelName is required.
     */
    data class UpdatePapersItem(
        val labelId: Long? = null,
        val labelName: String
    )

    /**
     * licenseHospitalId is an Int here but a String in UpdateDoctorInfo; the title proof uses
     * DoctorData.ProfessionalTitleProve, not this object's own type.
     */
    data class UpdateDoctorProveReq(
        val adminOfficeId : Long,
        val jobTitleId : Long,
        val licenseHospitalId: Int?,
        val licensedHospital : String,
        val physicianLicense : PracticeCertReq,
        val professionalTitleProve: DoctorData.ProfessionalTitleProve?,
        val type : Int,
    )

    /**
     * Only idCardImage is required; the name and number default to empty strings.
     */
    data class UploadIDCardReq @JvmOverloads constructor(
        val idCardImage : IdCardImage,
        val idCardName : String? = "",
        val idCardNo : String? = "",
    )

    /**
     * content defaults to empty, so Java callers can pass the type alone.
     */
    data class UsageReq @JvmOverloads constructor(
        var type: Int,
        var content: String = ""
    )

    /**
     * The defaults are a fee of 100 and a status of false.
     */
    data class VideoInquirySettingReq(
        var videoInquiryFee: Int = 100,
        var videoInquiryStatus: Boolean = false
    )

    /**
     * Every field defaults to an empty string.
     */
    data class VideoIntro(
        var coverImgUrl: String = "",
        var coverKey: String = "",
        var videoKey: String = "",
        var videoUrl: String = ""
    )

    /**
     * The loginPatientId default calls PatientDao.getPatientInfo() each time an instance is built
     * without it; the Parcel constructor passes all seven values, so it skips that lookup.
     */
    data class WesternBusinessData @JvmOverloads constructor(
        var business: Int = 0,
        var prescriptionNo: String? = null,
        var loginPatientId: String = PatientDao.getPatientInfo().enquiryId,
        var inquiryNo: String? = null,
        var drugList: List<RecordsBean>? = null,
        var prePrescriptionNo: Long? = null,
        var enquiryInfo: BasicResponse.EnquiryInfo? = null,
    ) : Parcelable {
        // The arguments are evaluated left to right, so the reads follow writeToParcel's write
        // order exactly; any change to one side must be mirrored on the other.
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            // A zero marker means the list was written as null
            if (parcel.readInt() == 0) null else ArrayList<RecordsBean>().apply {
                // The count is read only after a non-zero marker, matching the size that
                // writeToParcel writes after its 1.
                val count = parcel.readInt()
                for (i in 0 until count) {
                    // Each element is read back as a Serializable and cast to RecordsBean, in the
                    // order it was written.
                    add(parcel.readSerializable() as RecordsBean)
                }
            },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readParcelable(WesternBusinessData::class.java.classLoader)
        ) {
        }

        // The field order is business, prescriptionNo, loginPatientId, inquiryNo, the list block,
        // the number block and enquiryInfo.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(business)
            parcel.writeString(prescriptionNo)
            parcel.writeString(loginPatientId)
            parcel.writeString(inquiryNo)
            // A two-item list writes 1, then 2, then both items; a null list writes only 0.
            drugList?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (dr in it) {
                    parcel.writeSerializable(dr)
                }
            } ?: run {
                parcel.writeInt(0)
            }
            // A prePrescriptionNo of 42 writes 1 and then 42, while null writes only 0, which the
            // reader turns back into null.
            prePrescriptionNo?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: run {
                parcel.writeInt(0)
            }
            // It is read back with the class loader of WesternBusinessData.
            parcel.writeParcelable(enquiryInfo, flags)
        }

        // A return value of 0 reports no special contents, such as file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
        // rebuild instances from a Parcel.
        companion object CREATOR : Parcelable.Creator<WesternBusinessData> {
            override fun createFromParcel(parcel: Parcel): WesternBusinessData {
                return WesternBusinessData(parcel)
            }

            /**
             * It returns an array of the given size filled with nulls.
             */
            override fun newArray(size: Int): Array<WesternBusinessData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is the element type of UpdatePrePrescriptionAuditReq.westernDrugs; every field is
     * required and non-null.
     */
    data class WesternDrug(
        var amount: Int,
        var description: String,
        var name: String,
        var platformCode: String,
        var skuCode: String,
        var specCode: String,
        var usageDosage: String,
        var usageFrequency: String,
        var usageTimeAndMethod: String
    )
}
