/*
 * Declares the JSON shapes that the app's network calls decode into, all nested in one object. The
 * constructor properties all have defaults, so Kotlin also emits a no-argument constructor for
 * each class, and a fresh instance starts from those defaults. Several classes are also
 * Parcelable, mostly through @Parcelize, which parcels only primary-constructor properties;
 * EnquiryInfo writes and reads its fields by hand instead. Four classes add a second, field-less
 * property over an existing flag and rename its JVM accessors with @JvmName so the two names do
 * not clash. The toString overrides on AgeRsp and BankCardRsp supply the text that a picker shows.
 */
package com.zenrilix.common.network.entiry

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import com.zenrilix.common.network.entiry.doctor.DoctorData
import java.math.BigDecimal
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Response bodies of network calls, grouped in one object so each class is referenced as
 * BasicResponse.X (the twin of BasicRequest). Gson fills them from the server's JSON, so fields are
 * var with defaults: a key the server leaves out keeps its default. Fields the app reads with ?.
 * or ?: are nullable; the others default to an empty value.
 */
object BasicResponse {

    /** 开中药处方结果 */
    class AddHerbsPrescriptionResp

    /** 添加常用标签结果 */
    data class AddUsedPaperLabelRsp(
        var id: Long? = null,
        var labelName: String? = null,
    )

    /** 年龄选项: age is the text shown in the picker, ageNub the number of years. */
    data class AgeRsp(
        var age: String = "",
        var ageNub: Int = 0,
    ) {
        /**
         * Only the age text is returned, so a picker that labels rows with toString() shows "35"
         * for AgeRsp("35", 35). ageNub never appears in that text, yet equals and hashCode still
         * compare both fields.
         */
        override fun toString(): String = age
    }

    /** 协定处方详情 */
    data class AgreementDetailRsp(
        var name: String = "",
        var totalPrice: String = "",
        var indications: String = "",
        var drugInfos: List<Record> = ArrayList(),
    )

    /** 协定处方二级分类 */
    data class AgreementLabelItem(
        var categoryId: Long? = null,
        var name: String = "",
        var isSelect: Boolean = false,
    )

    /** 协定处方一级分类 */
    data class AgreementLabelRsp(
        var categoryId: Long? = null,
        var name: String = "",
        var isSelect: Boolean = false,
        var items: MutableList<AgreementLabelItem>? = null,
    )

    /** 协定处方分页 */
    data class AgreementRxDataRsp(
        var records: MutableList<AgreementRxRecord> = ArrayList(),
        var totalPages: Int = 0,
    )

    /** 一张协定处方 */
    @Parcelize
    data class AgreementRxRecord(
        var formulaId: Long? = null,
        var name: String = "",
        var cause: String? = null,
        var agreementNumber: Int = 1,
        var drugInfos: MutableList<DrugInfo> = ArrayList(),
    ) : Parcelable

    /** 协定处方详情页里一个药品的标题 */
    data class AgreementRxTitle(
        var drugNames: String = "",
        var selected: Boolean = false,
    )

    /** AI 推荐的一个药品 */
    data class AiRecommendDrugItemResp(
        private var adopted: Boolean = false,
    ) {
        /** Marks the recommendation as taken into the prescription. */
        fun setAdopted(adopted: Boolean) {
            // adopted is a private constructor property, so Kotlin emits no getter for it, and
            // this method is the only way to change it from outside. As a data class property it
            // still takes part in equals, hashCode, toString and copy, so flipping it changes the
            // hash of an instance that is already stored in a hash-based set or map.
            this.adopted = adopted
        }
    }

    /** AI 推荐药品结果 */
    data class AiRecommendDrugResp(
        var version: Int = 0,
    )

    /** 提现结果 */
    data class AppDoctorWithdrawResp(
        var type: Int = 0,
        var url: String? = null,
        var errorMsg: String? = null,
    )

    /** 处方限制用药审核结果 */
    data class AuditPrePrescriptionRsp(
        var warnCardTitle: String? = null,
        var warnCardMsg: String? = null,
        var warnCardCornerMark: String? = null,
        var drugRestrictionsCaptionItemList: MutableList<DrugRestrictionsCaptionItem>? = null,
    )

    /** 银行 */
    data class BankCardRsp(
        var id: Int = 0,
        var bankName: String = "",
    ) {
        /**
         * Rows show only bankName. Two entries with the same name but different ids print the
         * same, while equals still tells them apart by id.
         */
        override fun toString(): String = bankName
    }

    /** 最近会话 */
    data class ChatListRs(
        var userProfile: UserProfile = UserProfile(),
    )

    /** 检查分类缓存 */
    data class CheckCategory(
        var records: MutableList<CheckCategoryRsp> = ArrayList(),
    )

    /** 检查分类 */
    data class CheckCategoryRsp(
        var categoryId: Int = 0,
        var categoryName: String = "",
        var isSelected: Boolean = false,
    )

    /** 各分类检查项目缓存，键为分类 id */
    data class CheckPro(
        var checkCacheMap: MutableMap<Int, CheckRsp> = HashMap(),
    )

    /** 一个检查项目 */
    data class CheckProItem(
        var skuCode: String = "",
        var title: String = "",
        var remark: String? = null,
        var standardPrice: BigDecimal? = null,
        var mainImageUrl: String? = null,
        var incomeIndex: Double = 0.0,
        var isSelected: Boolean = false,
    )

    /** 检查项目分页 */
    data class CheckRsp(
        var records: MutableList<CheckProItem> = ArrayList(),
        var totalPages: Int = 0,
        var totalCount: Int = 0,
    )

    /** 检查单详情 */
    data class ChecklistDetailRsp(
        var orderCheckNo: String = "",
        var status: Int = 0,
        var createTime: String = "",
        var authenticationFlag: Boolean = false,
        var patientName: String = "",
        var patientAge: Int = 0,
        var patientGender: String? = null,
        var doctorName: String = "",
        var doctorOffice: String = "",
        var orderCheckProductItemList: MutableList<OrderCheckProductItem> = ArrayList(),
    )

    /** 门特病种 */
    data class ChronicDisease(
        var chronicCode: String = "",
        var chronicName: String = "",
        var isCheck: Boolean = false,
    ) {
        /** The colour the option's name is drawn in, as the reimbursement dialog sets it. */
        private var textColor: String = ""

        // textColor is declared in the class body, not in the constructor, so equals, hashCode,
        // toString and copy ignore it. Two diseases that differ only in colour are equal, and
        // copy() gives the new instance the empty default instead of the source's colour. The
        // property is private and has no getter.
        fun setTextColor(textColor: String) {
            // The string is stored as given, with no format check.
            this.textColor = textColor
        }
    }

    /** 诊所详情 */
    data class ClinicDetail(
        var id: Long = 0,
        var doctorId: Long = 0,
        var name: String? = null,
        var textIntro: String? = null,
        var welcomePatient: String? = null,
        var headPortrait: HeadPortrait? = null,
        var videoIntro: BasicRequest.VideoIntro = BasicRequest.VideoIntro(),
        var registrationFee: String = "",
        var newPtInquiryFee: Boolean = false,
        var medicalRenewalFee: Boolean = false,
        var defaultPrescriptionType: Int? = null,
        var phoneInquiryStatus: Boolean = false,
        var phoneInquiryFee: Int = 0,
        var phoneTime: Int? = null,
        var phoneOff: Boolean? = null,
        var videoInquiryStatus: Boolean = false,
        var videoInquiryFee: Int = 0,
        var insuRegistrationFeeServiceType: Int? = null,
        var monthPatient: Int = 0,
        var patientTotal: Int = 0,
        var notWithdrawnPoint: Long = 0,
        var freezeScore: Long = 0,
        var monthPoint: Long = 0,
        var openImport: Boolean = false,
        var orderCheckService: Boolean = false,
        var partnerDoctorFlag: Boolean? = null,
        var familyDoctorService: Boolean? = null,
        var insuranceRxLimit: Boolean? = null,
        var enabledLive: Boolean? = null,
    )

    /** App 配置 */
    data class Config(
        var enableBuryingPoint: Boolean = false,
    )

    /** 连接护士 */
    data class ConnectNurse(
        var status: Int = 0,
        var groupId: String = "",
        var groupName: String = "",
    )

    /** 护士会话状态 */
    data class ConnectState(var status: Int = 0)

    /** 会话列表里的一个会话 */
    data class ConversationInfo(
        var type: String = "",
        var unreadCount: Int = 0,
        var userProfile: UserProfile? = null,
    )

    /** 按关键字搜索到的诊断分页 */
    data class DiagnosisByKey(
        var records: MutableList<DiagnosisRs> = ArrayList(),
        var totalPages: Int = 0,
    )

    /** 诊断与中医证候关联检查结果 */
    data class DiagnosisCheckRsp(
        var diagnoses: List<String>? = null,
        var syndromes: List<String>? = null,
        var removeMsg: String? = null,
    )

    /** 结束问诊结果 */
    class DiagnosisFinish

    /** 一条诊断 */
    data class DiagnosisRs(
        var name: String = "",
        var mainCode: String = "",
    )

    /** 医生云服务 */
    class DoctorCService

    /** 医生资料变更详情 */
    data class DoctorInfoChangeRsn(
        var physicianLicense: DoctorData.PhysicianLicense? = null,
    )

    /** 医生二维码 */
    data class DoctorQRCode(
        var qrCodeBase64: String = "",
        var permanentFlag: Boolean = false,
        var expirationTime: String = "",
    )

    /** 规范诊断 */
    data class DoctorStandardRsp(
        var clinicalDiagnosisList: List<String>? = null,
        var dialecticList: List<String>? = null,
    )

    /** 医生群的一条历史消息 */
    data class DrGroupMessage(
        var id: String? = null,
        var groupId: String? = null,
        var conversationId: String? = null,
        var from: String? = null,
        var fromRole: String? = null,
        var fromTag: String? = null,
        var tagColorNO: String? = null,
        var nick: String? = null,
        var nickName: String? = null,
        var nameCard: String? = null,
        var avatar: String? = null,
        var flow: String? = null,
        var type: String? = null,
        var msgType: String? = null,
        var msgTime: String? = null,
        var time: String? = null,
        var messageBackgroundColor: String? = null,
        var msgContent: Any? = null,
        var payload: Any? = null,
        var readReceiptInfo: GroupReadReceiptInfo? = null,
    )

    /** 医生群历史消息分页 */
    data class DrGroupMessagePage(
        var records: MutableList<DrGroupMessage>? = null,
        var currentPage: Int? = null,
        var totalPages: Int? = null,
        var totalCount: Long? = null,
    )

    /** 药品搭配 */
    class DrugCollocation

    /** 协定处方里的一个药品 */
    @Parcelize
    data class DrugInfo(
        var specCode: String = "",
        var name: String = "",
        var image: String? = null,
        var rxFlag: Boolean = false,
        var num: Int = 0,
    ) : Parcelable

    /** 限制用药说明 */
    data class DrugRestrictionsCaptionItem(
        var drugName: String = "",
        var restrictionsCaption: String = "",
    )

    /** 药品搜索分页 */
    data class DrugSearch(
        var records: MutableList<Record> = ArrayList(),
        var totalPages: Int = 0,
    )

    /** 协作群详情 */
    data class EnquiryConversationDetail(
        var conversationName: String? = null,
        var memberInfoList: MutableList<EnquiryConversationMember> = ArrayList(),
        var isSelfEmployedDoctorProxyOpenRxEnabled: Boolean? = null,
    )

    /** 协作群成员 */
    data class EnquiryConversationMember(
        var userId: String? = null,
        var userName: String? = null,
        var userGroupNickName: String? = null,
        var headImg: String? = null,
        var userTag: String? = null,
    )

    /**
     * 问诊单信息. Parcelable by hand (not @Parcelize) because other classes read it through
     * EnquiryInfo.CREATOR and write it with writeToParcel.
     */
    data class EnquiryInfo(
        var patientId: String = "",
        var orderNo: String = "",
        var status: Int = 0,
        var realName: String = "",
        var nickName: String = "",
        var mobile: String = "",
        var gender: String = "0",
        var age: Int = 0,
        var month: Int = 0,
        var headPortrait: String? = null,
        var actualPrice: Double = 0.0,
        var registrationFee: Double = 0.0,
        var currentRegisFee: Double = 0.0,
        var buyDrugsRequireType: Int = 0,
        var startTime: String = "",
        var timeToWaitInquiryAutoCancel: Int = 0,
        var phoneSituation: Int = 0,
        var videoSituation: Int = 0,
        var closeTime: String? = null,
        var authentication: Boolean = false,
        var tagList: List<String?>? = null,
        var patientTagList: List<String?>? = null,
    ) : Parcelable {

        // Rebuilds an instance by reading values in the exact order writeToParcel wrote them.
        // readString() returns null for a null written string, so the non-null String properties
        // fall back to "" (gender falls back to "0"), while headPortrait and closeTime keep the
        // null. authentication is true for any nonzero int. createStringArrayList() returns null
        // when a null list was written, and otherwise returns an ArrayList.
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "0",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
        )

        /** Written in constructor order; the Parcel constructor reads them back in the same order. */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A parcel carries values one after another with no names. If one side is changed
            // without the other, every later read takes another field's bytes.
            parcel.writeString(patientId)
            parcel.writeString(orderNo)
            parcel.writeInt(status)
            parcel.writeString(realName)
            parcel.writeString(nickName)
            parcel.writeString(mobile)
            // gender is a String in this class and is written with writeString; the reader turns a
            // null back into "0", the same value as the property default.
            parcel.writeString(gender)
            parcel.writeInt(age)
            // age and month are adjacent ints. Swapping them on one side raises no error but
            // silently exchanges the values: age 3 and month 5 would come back as age 5 and month
            // 3.
            parcel.writeInt(month)
            // headPortrait may be null; writeString accepts null, and the reader keeps it null
            // because this property is nullable.
            parcel.writeString(headPortrait)
            // Three doubles follow in a row. The reader cannot tell actualPrice, registrationFee
            // and currentRegisFee apart, so only their order keeps each value in its own field.
            parcel.writeDouble(actualPrice)
            parcel.writeDouble(registrationFee)
            parcel.writeDouble(currentRegisFee)
            parcel.writeInt(buyDrugsRequireType)
            parcel.writeString(startTime)
            parcel.writeInt(timeToWaitInquiryAutoCancel)
            parcel.writeInt(phoneSituation)
            parcel.writeInt(videoSituation)
            // closeTime may be null and comes back as null, like headPortrait.
            parcel.writeString(closeTime)
            // Stored as the int 1 or 0, because Parcel.writeBoolean only exists from API 29; the
            // reader maps any nonzero int back to true.
            parcel.writeInt(if (authentication) 1 else 0)
            // A null list is written as the length -1, and createStringArrayList() then returns
            // null, so null survives the round trip. Null elements inside a list also survive.
            parcel.writeStringList(tagList)
            // This is the last write, and the reader's final createStringArrayList() consumes it.
            // A new field appended after it needs its read appended after that last read as well.
            parcel.writeStringList(patientTagList)
        }

        // 0 means the flat form holds no file descriptors; no field here holds one.
        override fun describeContents(): Int = 0

        // Naming the companion CREATOR makes Kotlin emit a static field EnquiryInfo.CREATOR that
        // holds this object. Android looks up Parcelable creators through that static field, and
        // Java code reads it by that name.
        companion object CREATOR : Parcelable.Creator<EnquiryInfo> {
            /**
             * Delegates to the Parcel constructor, which consumes the values in write order.
             */
            override fun createFromParcel(parcel: Parcel): EnquiryInfo = EnquiryInfo(parcel)

            /**
             * Returns an array of the requested size filled with nulls, for parcels that hold an
             * array of these; the element type is nullable for that reason.
             */
            override fun newArray(size: Int): Array<EnquiryInfo?> = arrayOfNulls(size)
        }
    }

    /** 接诊详情 */
    data class EnquiryOrderReception(
        var orderNo: String? = null,
        var receiveDoctorId: Long? = null,
    )

    /** 处方预计积分 */
    data class EstimatePointRsp(
        var totalScore: String = "",
    )

    /** 刷脸参数 */
    data class FaceInfo(
        var faceId: String = "",
        var agreementNo: String = "",
        var openApiAppVersion: String = "",
        var openApiNonce: String = "",
        var openApiSign: String = "",
    )

    /** 刷脸结果 */
    data class FaceResult(
        var authFaceStatus: Int = 0,
    )

    /** 当前普通医生问诊会话的一条聊天记录 */
    data class GeneralDrCurrentInquiryChatRsp(
        var content: String = "",
        var msgTime: String = "",
        var type: String = "",
        var avatar: String = "",
        var userName: String = "",
        var userId: String = "",
    )

    /** 群 */
    data class Group(
        var groupId: String = "",
    )

    /** 群消息已读回执 */
    data class GroupReadReceiptInfo(
        var readNum: Int? = null,
        var unreadNum: Int? = null,
        var readReceiptMembers: MutableList<String>? = null,
    )

    /** 头像 */
    data class HeadPortrait(
        var key: String = "",
        var originalImgUrl: String = "",
        var thumbnailImgUrl: String = "",
    )

    /** 处方里的一味药材 */
    data class HerbsItemData(
        var spuName: String = "",
        var commonName: String? = null,
        var amount: Int = 0,
        var unitDose: Int = 1,
        var clinicPrice: BigDecimal = BigDecimal.ZERO,
        var stock: Int = 0,
        var amountPerSku: Int = 0,
        var specCode: String = "",
        var switchSpecCode: String? = null,
        var platformCode: String = "",
        var decoctionType: DecoctionType? = null,
        var limitInsuPay: Boolean? = null,
        var chronicFlag: Boolean? = null,
        var expectInsuReduceMoney: String? = null,
        var description: String? = null,
        var imgUrl: String? = null,
        var usageDosage: String? = null,
        var usageFrequency: String? = null,
        var usageTimeAndMethod: String? = null,
    )

    /** 药材煎法 */
    data class DecoctionType(
        var code: Int? = null,
        var name: String? = null,
        var isSelect: Boolean? = null,
    )

    /** 一张中药处方 */
    data class HerbsPrescription(
        var prescriptionOrderNo: String? = null,
        var prescriptionName: String = "",
        var classicPresType: Int = 0,
        var agreementRxNo: Long? = null,
        var agreementRxName: String? = null,
        var createTime: String = "",
        var patientName: String = "",
        var inquiryPatientName: String? = null,
        var loginUserRela: Int? = null,
        var dosageType: Int = 1,
        var status: Int = 0,
        var clinicalDiagnosis: String = "",
        var dialectic: String = "",
        var diagnosisFee: Double = 0.0,
        var serviceFee: Double = 0.0,
        var hideDetail: Int = 1,
        var buyDrugsRequireType: Int = 1,
        var chineseMedicineSupplierType: Int? = null,
        var chronicDiseCode: String? = null,
        var oneDoseDiagnosisFee: BigDecimal? = null,
        var oneDoseServiceFee: BigDecimal? = null,
        var drugUsageDosage: DrugUsageDosage? = null,
        var drugList: MutableList<HerbsItemData> = ArrayList(),
        var isSelect: Boolean = false,
    )

    /** 中药处方用法用量 */
    data class DrugUsageDosage(
        var dosesCount: Int? = null,
        var dosesPerDay: Int? = null,
        var timesPerDose: Int? = null,
        var usageType: Int? = null,
        var wayDosageType: Int? = null,
        var doctorRemind: String? = null,
        var medicationTime: String? = null,
        var taboos: String? = null,
    )

    /** 历史诊断 */
    data class HistoryDiagnosticRsp(
        var diagnosisName: String = "",
        var selected: Boolean = false,
    )

    /** 医院 */
    data class HospitalInfo(
        var name: String = "",
        var id: Long = 0,
        var provinceName: String? = null,
        var cityName: String? = null,
        /** The hospital's region code (the basic-info page reads it as a Long). */
        var region: Long? = null,
    )

    /** 问诊人 */
    data class InqPatientInfo(
        var userId: String = "",
        var realName: String = "",
        var nickName: String = "",
        var mobile: String = "",
        var gender: Int = 0,
        var age: Int = 0,
        var idCard: String = "",
        var loginUserRela: Int = 0,
        var isChecked: Boolean = false,
    ) {
        /** The same flag as isChecked under the name some callers use. */
        var checked: Boolean
            // Without this name the getter would be getChecked(). Java can read the flag as
            // getCheckedFlag() or as isChecked(), and both return the same value.
            @JvmName("getCheckedFlag")
            get() = isChecked
            // Renamed because isChecked already owns setChecked(boolean) on the JVM, and this
            // setter's default name would be the same signature. A Kotlin caller still writes
            // item.checked = true.
            @JvmName("setCheckedFlag")
            set(value) {
                // checked has no backing field; it reads and writes isChecked, the last
                // constructor property, so equals, hashCode and copy() see the change through
                // isChecked.
                isChecked = value
            }
    }

    /** 调整默认问诊费结果 */
    data class InquiryAdjustPrice(
        var registrationFee: Int = 0,
    )

    /** 免费问诊结果 */
    class InquiryFree

    /** 检查单里的一项 */
    data class Item(
        var title: String = "",
        var doctorRemark: String? = null,
    )

    /** 科室 */
    data class KSInfo(
        var id: Long = 0,
        var name: String = "",
    )

    /** 直播分页 */
    data class LiveListRsp(
        var records: MutableList<LiveRecord> = ArrayList(),
        var totalPages: Int = 0,
    )

    /** 直播主讲人 */
    data class LiveAnchorInfo(
        var anchorId: String = "",
        var anchorName: String = "",
        var anchorAvatar: String = "",
    )

    /** 拉流地址 */
    data class LivePullUrlRsp(
        var pullUrl: String = "",
        var groupId: String = "",
    )

    /** 一场直播 */
    data class LiveRecord(
        var streamName: String = "",
        var liveTitle: String = "",
        var liveType: Int = 0,
        var status: Int = 0,
        var startTime: String = "",
        var preTime: String = "",
        var preLivePicture: String? = null,
        var videoUrl: String? = null,
        var docUrlList: MutableList<String>? = null,
        var liveAnchorInfo: LiveAnchorInfo = LiveAnchorInfo(),
    ) : MultiItemEntity {
        /** The list row's layout: 1 video live, 2 meeting (courseware) live. */
        override val itemType: Int
            get() = liveType
    }

    /** 长处方评估详情 */
    data class LongRxEvaluationDetail(
        var evaluationResult: LongRxEvaluationResult? = null,
    )

    /** 长处方评估结果 */
    data class LongRxEvaluationResult(
        var longRxEvaluationStatus: Int = 0,
    )

    /** 用药建议 */
    data class MedicationSuggestionInfo(
        var messageId: String? = null,
        var messageText: String? = null,
    )

    /** 用药风险提醒 */
    data class MedicineRiskWaringResp(
        var type: Int = 0,
        var warnMsg: List<String> = ArrayList(),
        var drugLimitInfo: List<DrugWaringItem> = ArrayList(),
    )

    /** 用药风险提醒里的一个药品 */
    data class DrugWaringItem(
        var productName: String = "",
    )

    /** 我的中药处方库分页 */
    data class MyHerbsPrescriptionLib(
        var records: MutableList<HerbsPrescription>? = null,
        var totalPages: Int = 0,
    )

    /** 非问诊会话发起结果 */
    class NoInquiryFree

    /** 护士信息 */
    class NurseInfo

    /** 护士最近会话 */
    class NurseLastChat

    /** 检查单的一个分类 */
    data class OrderCheckProductItem(
        var type: String = "",
        var items: MutableList<Item> = ArrayList(),
    )

    /** 宣教文章分类(常用标签) */
    data class PapersSelfRes @JvmOverloads constructor(
        var labelId: Long? = null,
        var labelName: String? = null,
        var isSelect: Boolean = false,
        var cnt: Int? = null,
    ) {
        /** The same flag as isSelect under the name some callers use. */
        var select: Boolean
            get() = isSelect
            /**
             * Only the setter is renamed. isSelect already owns setSelect(boolean), while this
             * getter's default name getSelect() clashes with nothing. Java therefore reads the
             * flag through isSelect() or getSelect() and writes it through setSelect(boolean) or
             * setSelectFlag(boolean).
             */
            @JvmName("setSelectFlag")
            set(value) {
                // Writes isSelect, which sits in the constructor and so counts in equals and
                // hashCode. @JvmOverloads also gives Java constructors that take zero to four
                // leading arguments, with defaults for the rest.
                isSelect = value
            }
    }

    /** 患者历史诊断 */
    data class PatientDiagnosis(
        var diagnosisList: List<HistoryDiagnosticRsp> = ArrayList(),
    )

    /** 患者分组 */
    data class PatientGroupRs(
        var id: Int = 0,
        var name: String = "",
    )

    /** 患者信息 */
    data class PatientInfo(
        var enquiryId: String = "",
        var loginUserId: String = "",
        var realName: String = "",
        var nickName: String = "",
        var mobile: String = "",
        var gender: Int = 0,
        var age: Int = 0,
        var authentication: Boolean? = null,
        var healthAuthStatus: Int = 0,
        var patientNote: String? = null,
        var headPortrait: String? = null,
        var specialistDoctorTag: String? = null,
        var hasOpenRx: Boolean? = null,
        var insuranceFlag: Boolean = false,
        var insuranceFixPointFlag: Boolean = false,
        var chronicDiseasesFlag: Boolean = false,
        var inquiryPatientItemList: MutableList<InqPatientInfo>? = null,
    )

    /** 分组里的患者 */
    data class PatientInfoForGroup(
        var patientId: String = "",
        var patientName: String = "",
        var patientNote: String = "",
        var patientMobile: String = "",
        var headPortrait: String? = null,
    )

    /** 患者问诊状态列表 */
    data class PatientInquiryStatus(
        var doctorId: Long = 0,
        var patientInquiryStatusList: MutableList<PatientInquiryStatusX?> = ArrayList(),
    )

    /** 一个患者的问诊状态 */
    data class PatientInquiryStatusX(
        var patientId: Long = 0,
        var doctorId: Long = 0,
        var inquiryStatus: Int = 0,
        var inquiryType: Int = 0,
        var preInquiryStatus: Int = 0,
        var inquiryConversationName: String? = null,
        var phoneSituation: Int = 0,
        var videoSituation: Int = 0,
        var specialistDoctorTag: String? = null,
        var hasDevelopingDrugSuggestion: String? = null,
        var isCollaborativeWaiting: Boolean = false,
        var isCooperation: Boolean = false,
    )

    /** 常用语; passed between screens both as a Serializable list and as Parcelables. */
    @Parcelize
    data class PhraseInfo(
        var contentId: Long = 0,
        var content: String = "",
        var sort: Int = 0,
        var pictureUrlList: List<String>? = null,
    ) : Serializable, Parcelable

    /** 预处方详情 */
    data class PreDetailRsp(
        var caseId: String? = null,
        var patientId: String = "",
        var patientName: String = "",
        var status: Int = 0,
    )

    /** 预处方里的一个药品 */
    @Parcelize
    data class PreDrug(
        var name: String? = null,
        var spuName: String = "",
        var sku: String? = null,
        var skuCode: String = "",
        var specCode: String = "",
        var platformCode: String = "",
        var amount: Int = 0,
        var amountPerSku: Int = 0,
        var stock: Int = 0,
        var description: String = "",
        var usageDosage: Float? = null,
        var usageFrequency: String = "",
        var usageTimeAndMethod: String = "",
        var appropriateDosage: Boolean? = null,
        var openLongRxDosage: Boolean = false,
        var remainUsedDay: Int? = null,
    ) : Parcelable

    /** 预处方诊断 */
    @Parcelize
    data class PreDiagnosis(
        var diagnosisName: String = "",
    ) : Parcelable

    /** 预处方详情 */
    @Parcelize
    data class PreInfoRsq(
        var prePrescriptionNo: Long = 0,
        var status: Int = 0,
        var openRxType: Int? = null,
        var patientGender: Int = 0,
        var diagnosis: MutableList<PreDiagnosis>? = null,
        var drugs: MutableList<PreDrug> = ArrayList(),
        var patientName: String = "",
        var patientAge: Int = 0,
        var createTime: String = "",
        var doctorName: String = "",
        var diagnosisFee: Double? = null,
        var addCommonPrescription: Boolean? = null,
    ) : Parcelable

    /** 预处方列表里的一张 */
    data class PreRecordItem(
        var prePrescriptionNo: Long = 0,
        var caseId: String? = null,
        var patientId: Long = 0,
        var patientName: String = "",
        var patientGender: Int = 0,
        var patientAge: Int = 0,
        var openRxType: Int? = null,
        var createTime: String = "",
        var status: Int = 0,
        var diagnosis: MutableList<PreDiagnosis> = ArrayList(),
        var drugs: MutableList<PreDrug> = ArrayList(),
    )

    /** 预处方分页 */
    data class PreRecordRsp(
        var records: MutableList<PreRecordItem> = ArrayList(),
        var totalPages: Int = 0,
    )

    /** 处方详情 */
    data class PrescriptionDetail(
        var orderNo: String = "",
        var status: Int = 0,
        var createTime: String = "",
        var patientId: Long = 0,
        var relaLoginPatientId: String? = null,
        var authenticationFlag: Boolean = false,
        var patientName: String = "",
        var patientAge: Int = 0,
        var month: Int? = null,
        var patientGender: Int = 0,
        var clinicalDiagnosis: String = "",
        var dialectic: String? = null,
        var rxFromClinic: Int = 0,
        var doctorId: Long = 0,
        var doctorName: String? = null,
        var doctorSignature: String? = null,
        var rxDoctorName: String? = null,
        var rxDoctorSignature: String? = null,
        var auditDrId: Long? = null,
        var auditDrName: String? = null,
        var auditStatus: Int = 0,
        var auditDesc: String? = null,
        var auditExpireTime: String? = null,
        var auditDeployment: String? = null,
        var dispensing: String? = null,
        var dosageType: Int = 1,
        var diagnosisFee: Double = 0.0,
        var serviceFee: Double = 0.0,
        var hideDetail: Int = 1,
        var addCommonPrescription: Boolean = false,
        var agreementRxNo: Long? = null,
        var chineseMedicineSupplierType: Int? = null,
        var productOrderNo: String? = null,
        var productOrderStatus: Int? = null,
        var drugUsageDosage: DrugUsageDosage = DrugUsageDosage(),
        var drugList: MutableList<HerbsItemData>? = null,
    )

    /** 搭配药品 */
    data class ProductCollocationItem(
        var name: String = "",
        var imgUrl: String? = null,
        var sourceName: String? = null,
        var clinicPrice: Double = 0.0,
        var lowPrice: Double = 0.0,
        var index: String = "0",
    )

    /** 一篇宣教文章 */
    data class PropagandaRecord(
        var patientEduId: Long = 0,
        var title: String = "",
        var publisher: String? = null,
        var hospital: String? = null,
        var eduType: Int = 0,
        var readCnt: Int = 0,
        var likeCnt: Int = 0,
        var praiseCnt: Int = 0,
        var isCollocation: Boolean = false,
        var isTop: Boolean = false,
        var isMore: Boolean = false,
        var isSelect: Boolean = false,
        var selectedPosition: Int = 0,
    )

    /** 宣教文章分页 */
    data class PropagandaRsn(
        var records: MutableList<PropagandaRecord> = ArrayList(),
        var totalPages: Int = 0,
        var totalCount: Int = 0,
    )

    /** 推流地址 */
    data class PushStreamInfo(
        var type: Int = 0,
        var pushUrl: String? = null,
    )

    /** 快捷回复 */
    data class QuickReplyRsp(
        var id: Long = 0,
        var quickName: String = "",
        var replyContent: String = "",
        var effect: Int = 0,
        var sort: Int = 0,
    )

    /** 搜索推荐词 */
    data class RecommendSearchItem(
        var keyword: String = "",
        var photo: String? = null,
        var url: String? = null,
        var clickEffect: Int = 0,
        var highFlag: Boolean = false,
    )

    /**
     * 药品(搜索结果、常用药、推荐药、协定处方药品). The order of the constructor properties is part
     * of the contract: PharmacyUsedToAddDrugsAdapter destructures a Record by position (up to
     * brand, the 63rd), so the first ones follow the server's alphabetical field list and the named
     * positions there (adjustIntervalPrice 3, chronicDiseases 6, clinicPrice 7, commission 9,
     * earnings 10, imgUrl 12, insuranceFlag 13, lowPrice 14, recomPrice 16, restrictionsCaption 17,
     * rxFlag 19, specCode 21, spuCode 22, spuName 23, stock 24, number 30, recommendFlag 31,
     * showLabel 36, commonName 37, chronicFlag 45, brand 63) must not move.
     */
    @Parcelize
    data class Record(
        var addedCloudPharmacy: Boolean? = null,
        var addedOftenUseMedicine: Boolean = false,
        var adjustIntervalPrice: String = "",
        var adjustedPrice: Boolean = false,
        var amountPerSku: Int = 0,
        var chronicDiseases: String? = null,
        var clinicPrice: Double = 0.0,
        var cloudClinicPharmacyId: String = "",
        var commission: String = "0",
        var earnings: String? = null,
        var highPrice: Double = 0.0,
        var imgUrl: String? = null,
        var insuranceFlag: Boolean = false,
        var lowPrice: Double = 0.0,
        var platformCode: String = "",
        var recomPrice: Double = 0.0,
        var restrictionsCaption: String? = null,
        var restrictionsFlag: Boolean = false,
        var rxFlag: Boolean = false,
        var sku: String? = null,
        var specCode: String = "",
        var spuCode: String = "",
        var spuName: String = "",
        var stock: Int = 0,
        var unitDose: Int = 1,
        var limitInsuPay: Boolean? = null,
        var expectInsuReduceMoney: String? = null,
        var usageDosage: Double? = null,
        var usageFrequency: String? = null,
        var number: Int = 0,
        var recommendFlag: Boolean = false,
        var usageTimeAndMethod: String? = null,
        var description: String? = null,
        var stockEnough: Boolean = false,
        var prescriptionForbiddenEnable: Boolean? = null,
        var showLabel: MutableList<ShowLabel>? = null,
        var commonName: String? = null,
        var prescriptionForbiddenDiagnosis: String? = null,
        var openLongRxDosage: Boolean? = null,
        var fullCnt: Int = 0,
        var reductionCnt: Int? = null,
        var appropriateDosage: Boolean? = null,
        var chineseMedicineSupplierType: Int? = null,
        var doctorIncomeRiseFlag: Boolean? = null,
        var chronicFlag: Boolean? = null,
        var popularity: Int? = null,
        var ad: Boolean = false,
        var isEdit: Boolean = false,
        var position: Int = 0,
        var formulaCount: Int? = null,
        var drugName: String? = null,
        var mainImageUrl: String? = null,
        var packagingSpec: String? = null,
        var manufacturer: String? = null,
        var mainIngredient: String? = null,
        var traits: String? = null,
        var indications: String? = null,
        var useDosage: String? = null,
        var adverseReactions: String? = null,
        var inhibition: String? = null,
        var validityPeriod: String? = null,
        var approvalNumber: String? = null,
        var brand: String? = null,
        var storage: String? = null,
        var precautions: String? = null,
        var merchantSpu: String? = null,
    ) : Parcelable {
        /** The same flag as addedOftenUseMedicine under the name some callers use. */
        var isAddedOftenUseMedicine: Boolean
            // The alias would get the getter isAddedOftenUseMedicine() and the setter
            // setAddedOftenUseMedicine(boolean), and that setter is already the one
            // addedOftenUseMedicine gets, so both accessors are renamed. Java sees
            // getAddedOftenUseMedicine() and setAddedOftenUseMedicine(boolean) from the
            // constructor property, and isAddedOftenUseMedicineFlag() and
            // setAddedOftenUseMedicineFlag(boolean) from this alias.
            @JvmName("isAddedOftenUseMedicineFlag")
            get() = addedOftenUseMedicine
            // The alias has no backing field. @Parcelize writes only primary-constructor
            // properties, so the parcel, equals, hashCode and copy see this value only through
            // addedOftenUseMedicine.
            @JvmName("setAddedOftenUseMedicineFlag")
            set(value) {
                // The value lands in the second constructor property, so positional destructuring
                // returns it from component2().
                addedOftenUseMedicine = value
            }
    }

    /** 转诊结果 */
    data class ReferRsp(
        var assignDrId: String = "",
        var assignDrName: String = "",
    )

    /** 退费结果 */
    class RefundFee

    /** 药品搜索(说明书页) */
    data class Search(
        var records: MutableList<Record> = ArrayList(),
        var totalPages: Int = 0,
    )

    /** 发送收费提示结果 */
    class SendTollTipMsg

    /** 一个服务时段 */
    data class ServiceTime(
        var serviceTime: String = "",
        var enable: Boolean = false,
    )

    /** 服务时段列表 */
    data class ServiceTimeList(
        var serviceTimeItemList: List<ServiceTime> = ArrayList(),
    )

    /** 药品标签: position 1 or 2 is where it is drawn, style 3 the light variant. */
    @Parcelize
    data class ShowLabel(
        var name: String = "",
        var position: Int = 0,
        var style: Int = 0,
    ) : Parcelable

    /** 开始直播结果 */
    data class StartLiveRsp(
        var groupId: String = "",
        var streamName: String = "",
        var pushRtmpUrl: String = "",
        var pushRtmpUrlList: MutableList<PushStreamInfo>? = null,
    )

    /** 供应商与剂型 */
    data class SupplierAssociationDosageRsn(
        var dosageType: Int = 0,
        var dosageName: String = "",
        var chineseMedicineSupplierType: Int = 0,
        var supplierName: String = "",
        var content: String? = null,
        var medicinalMaterialsContent: String? = null,
    )

    /** 供应商 */
    data class SupplierInfoRsn(
        var dosageType: Int = 0,
        var dosageName: String = "",
        var supplierType: Int = 0,
        var supplierName: String = "",
        var isSelect: Boolean = false,
        var productSearchRespList: MutableList<HerbsItemData>? = null,
    ) {
        /** The same flag as isSelect under the name some callers use. */
        var select: Boolean
            /**
             * Both accessors are renamed, because the setter's default name setSelect(boolean)
             * already belongs to isSelect. Java uses getSelectFlag() and setSelectFlag(boolean)
             * here, alongside isSelect() and setSelect(boolean).
             */
            @JvmName("getSelectFlag")
            get() = isSelect
            /**
             * PapersSelfRes uses the same JVM setter name, but the two live in different classes,
             * so they do not collide.
             */
            @JvmName("setSelectFlag")
            set(value) {
                // Writes the isSelect constructor property, so the change shows in equals,
                // hashCode and copy().
                isSelect = value
            }
    }

    /** 上传的文件 */
    open class UpLoadImage(
        var fileId: String = "",
        var url: String = "",
        var storePath: String = "",
    )

    /** 上传的文件 */
    class UpLoadFile : UpLoadImage()

    /** 上传文件结果里的一个文件 */
    data class UploadFileResp(
        var fullPath: String = "",
    )

    /** 上传图片(常用语)结果 */
    data class UploadFilesRsp(
        var contentId: Long = 0,
        var content: String? = null,
        var pictureUrlList: List<String>? = null,
        var fileRespList: MutableList<UploadFileResp>? = null,
    )

    /** 自定义用法 */
    data class UsageTimeRsn @JvmOverloads constructor(
        var content: String = "",
        var type: Int = 0,
        var usageId: Long = 0,
        var isEdit: Boolean = false,
    )

    /** 常用处方 */
    data class UsedPrescriptionRsp(
        var prescriptionNo: Long? = null,
        var prescriptionName: String = "",
        var classicPresType: Int? = null,
        var clinicalDiagnosis: String? = null,
        var dialectic: String? = null,
        var dosageType: Int? = null,
        var drugUsageDosage: DrugUsageDosage? = null,
        var drugListItem: MutableList<HerbsItemData>? = null,
    )

    /** 会话里的用户资料 */
    data class UserProfile(
        var userID: String = "",
        var nick: String = "",
        var avatar: String = "",
    )

    /** 启动页广告 */
    data class WelcomeData(
        var imageUrl: String? = null,
        var linkUrl: String? = null,
        var title: String? = null,
        var displayTime: Long = 0,
    )

    /** 职称 */
    data class ZCInfo(
        var id: Long = 0,
        var name: String = "",
    )
}
