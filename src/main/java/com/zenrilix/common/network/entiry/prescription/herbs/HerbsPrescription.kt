/*
 * Defines the data models for a herbal prescription, which can also carry western drugs.
 * HerbsPrescription is the server record, with nested request and response types around it and
 * Parcelable holders passed between screens. HerbsPrescriptionInfo bundles BusinessData,
 * DoctorRemindInfo and SelectHerbs, so parcelling it reaches the hand-written parcel code of those
 * classes, and from there MedicationTime, Forbidden, DeType, HerbsItem and EnquiryInfo. Each
 * hand-written writer and reader must handle the same fields in the same order, with an int
 * presence flag before each nullable primitive. getCurrencyMedicationTime derives a default
 * medication time from the device clock.
 */
package com.zenrilix.common.network.entiry.prescription.herbs

import android.os.Parcel
import android.os.Parcelable
import com.zenrilix.common.network.entiry.BasicResponse
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Calendar
import com.zenrilix.common.network.entiry.BasicRequest.Herbs
import com.google.gson.annotations.SerializedName

/**
 * Apart from getCurrencyMedicationTime, every member is a nested type. Kotlin nested classes are
 * static, so any of them can be built without a HerbsPrescription instance. The record holds both
 * ID (Long) and id (String), and a property and a nested class that share the name MedicationTime.
 */
data class HerbsPrescription(
    var ID: Long,
    var prescriptionName: String,
    var createTime: String,
    var herbList: List<Herbs>,
    var usage: String?,
    var deDays: Int?,
    var forbidden: String,
    var usageType: Int,
    var wayDosageType: Int?,
    var providerAddress: String? = "",
    var providerTel: String? = "",
    var providerName: String?,
    var tabooSubType: Int?,
    var taboos: String?,
    var dosesCount: Int?,
    var dosesPerDay: Int?,
    var UnitPrice: Double = 0.0,
    var Amount: Double = 0.0,
    var TemplateUsageSystem: String?,
    var TimesPerDay: String?,
    var ProviderDosage: String?,
    var Components: String?, //医嘱
    var tabooSyndrome: String?, //西医诊断
    var siteName: String?,
    var hisRegisterInfoID: Long?,
    var doctorRemind: String?,
    var doctorAudit: String?,
    var doctorSignature: String?,
    var chineseMedicineInfo: ChineseMedicineInfo?,
    val SynchPrescriptionCode: String?,
    val HerbCategory: Int? = 0,
    val TabooSyndromeCode: String? = "",
    val UpdateTime: String? = "",
    val HerbSelect: Int? = 0,
    // the nested class MedicationTime takes the capitalised name, so the JSON key is mapped here
    @SerializedName("MedicationTime") val medicationTime: String? = "",
    /** 西药列表 */
    var westernDrugList: List<WesternDrugItem> = ArrayList(),
    /** 医嘱 */
    val doctorAdvice: String? = null,
    /** 佣金单价 */
    val backFee: String? = null,
    val id: String,
    /** 最低频率时间 */
    val lowestFrequencyTime: String,
    /** 自定义字段 */
    val properties: String? = null,
    /** 处方组名 */
    val groupName: String,
    /** 已选经方 */
    var medications: SelectMedications? = null,
    /** 用药方式 */
    val administrationRoute: String,
    /** 经典方 */
    val medicinalGroupList: SelectMedicinalGroup? = null,
) {
    // Pairs the per-drug check results with remainUsedDay, which may be null.
    data class CheckHerbsResponse(val drugInfoList: List<HerbsRes>, val remainUsedDay: Int?)

    // Parcelable by hand rather than with @Parcelize. createFromParcel passes values to this
    // constructor by position, so the parameter order, the write order and the read order must all
    // agree. The defaults let HerbsPrescriptionInfo create an empty BusinessData().
    data class BusinessData(
        var business: Int = 0,
        var patientId: Long = 0,
        var inquiryNo: Long? = null,
        var prescriptionNo: Long? = null,
        var patientName: String? = "",
        var herbsItem: List<HerbsItem> = mutableListOf(),
        var patientNickName: String? = "",
        var patientAge: Int = 0,
        var month: Int? = 0,
        var patientSex: Int = 0,
        var authentication: Boolean = true, // 是否需要认证签名
        var agreementRxNo: Long? = null, // 处方协定处方编码
        var enquiryInfo: BasicResponse.EnquiryInfo? = null, // 会诊单信息
        var loginUserId: String? = "", // 登录帐号ID
        var loginUserName: String? = "", // 登录帐号名称
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BusinessData> {
                // Kotlin evaluates arguments left to right, so the reads run in writeToParcel
                // order. If inquiryNo was null, the reader sees flag 0 and skips readLong.
                // herbsItem reads a count and then builds that many HerbsItem through
                // HerbsItem.CREATOR, so a count of 0 gives an empty list.
                override fun createFromParcel(source: Parcel) = BusinessData(
                    source.readInt(), source.readLong(), if (source.readInt() == 0) null else source.readLong(), if (source.readInt() == 0) null else source.readLong(), source.readString(), source.let { val list = MutableList(it.readInt()){HerbsItem.CREATOR.createFromParcel(source)}; list }, source.readString(), source.readInt(), if (source.readInt() == 0) null else source.readInt(), source.readInt(), source.readInt() != 0, if (source.readInt() == 0) null else source.readLong(), if (source.readInt() == 0) null else BasicResponse.EnquiryInfo.CREATOR.createFromParcel(
                        source
                    ), source.readString(), source.readString())
                // Creates an empty array of the requested size for the Parcelable framework.
                override fun newArray(size: Int) = arrayOfNulls<BusinessData>(size)
            }
        }

        /**
         * Returns 0 because none of the fields is a file descriptor or another special object.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(business)
            writeLong(patientId)
            // The !! is needed because inquiryNo is a var, which blocks a smart cast. Flag 1 and
            // then the value are written, so a non-null value takes 12 bytes of ints and longs.
            if (inquiryNo == null) writeInt(0) else {writeInt(1); writeLong(inquiryNo!!)}
            if (prescriptionNo == null) writeInt(0) else {writeInt(1); writeLong(prescriptionNo!!)}
            writeString(patientName)
            // The size goes first so the reader knows how many HerbsItem entries follow.
            writeInt(herbsItem.size)
            herbsItem.forEach {it.writeToParcel(dest, flags)}
            writeString(patientNickName)
            writeInt(patientAge)
            // Same flag scheme with an int: month 5 writes 1 then 5, and null writes only 0.
            if (month == null) writeInt(0) else {writeInt(1); writeInt(month!!)}
            writeInt(patientSex)
            // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (authentication) 1 else 0)
            if (agreementRxNo == null) writeInt(0) else {writeInt(1); writeLong(agreementRxNo!!)}
            // enquiryInfo is written with its own writeToParcel rather than writeParcelable, so no
            // class name goes into the parcel. The reader must therefore call EnquiryInfo.CREATOR
            // directly after the flag.
            if (enquiryInfo == null) writeInt(0) else {writeInt(1);enquiryInfo!!.writeToParcel(dest, flags) }
            // writeString accepts null, so the login fields can come back null even though they
            // default to "".
            writeString(loginUserId)
            writeString(loginUserName)
        }
    }



    // Not Parcelable, unlike DoctorRemindInfo. Entries in decoctionTypeList may be null.
    data class ChineseMedicineInfo(
        var medicationTimeList: List<String>,
        var forbiddenList: List<String>,
        var decoctionTypeList: List<DeType?>
    )

    // code and isSelect are nullable, so each is flagged before its value. name is written
    // directly, because writeString keeps null.
    data class DeType(var code: Int?, var name: String?, var isSelect: Boolean? = false) :
        Parcelable {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        /**
         * Copying code into a local lets it smart-cast from Int? to Int. For example, code = 3
         * writes 1 then 3, and code = null writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val code = this.code
            if (code == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(code)
            }
            parcel.writeString(name)
            // The same local copy allows the smart cast. isSelect = true writes 1,1; false writes
            // 1,0; null writes 0 alone, which the constructor reads back as null.
            val isSelect = this.isSelect
            if (isSelect == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isSelect) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion object CREATOR makes it the static CREATOR field, and
         * DoctorRemindInfo reads entries through DeType.CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<DeType> {
            override fun createFromParcel(parcel: Parcel): DeType {
                return DeType(parcel)
            }

            override fun newArray(size: Int): Array<DeType?> {
                return arrayOfNulls(size)
            }
        }
    }

    // @JvmOverloads gives Java a no-argument constructor, which HerbsPrescriptionInfo uses as a
    // default. Each list is parcelled as a count followed by its elements, in the order
    // medicationTimeList, forbiddenList, decoctionTypeList, then replenish.
    data class DoctorRemindInfo @JvmOverloads constructor(
        var medicationTimeList: List<MedicationTime> = mutableListOf(),
        var forbiddenList: List<Forbidden> = mutableListOf(),
        var decoctionTypeList: List<DeType> = mutableListOf(),
        var replenish: String = ""
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<DoctorRemindInfo> {
            override fun createFromParcel(parcel: Parcel): DoctorRemindInfo {
                val time = mutableListOf<MedicationTime>()
                // repeat takes the count that writeToParcel stored, so each list is rebuilt at its
                // original length and order.
                repeat(parcel.readInt()) {
                    time.add(MedicationTime.CREATOR.createFromParcel(parcel))
                }
                val forbidden = mutableListOf<Forbidden>()
                repeat(parcel.readInt()) {
                    forbidden.add(Forbidden.CREATOR.createFromParcel(parcel))
                }
                val de = mutableListOf<DeType>()
                repeat(parcel.readInt()) {
                    de.add(DeType.CREATOR.createFromParcel(parcel))
                }
                // replenish is a non-null String when written, so the !! only fails if the parcel
                // was not produced by this class's writeToParcel.
                val replenish = parcel.readString()!!
                return DoctorRemindInfo(time, forbidden, de, replenish)
            }

            override fun newArray(size: Int): Array<DoctorRemindInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Any change here must be mirrored in CREATOR.createFromParcel above, because the reader
         * relies on this exact sequence of counts and elements.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(medicationTimeList.size)
            medicationTimeList.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeInt(forbiddenList.size)
            forbiddenList.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeInt(decoctionTypeList.size)
            decoctionTypeList.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(replenish)
        }
    }

    // Used as the dosage part of HerbsPrescriptionRequest. wayDosageType defaults to 0 here, while
    // HerbsPrescriptionInfo defaults it to 2.
    data class DrugUsageDosageItem(
        val doctorRemind: String,
        val dosesCount: Int,
        val dosesPerDay: Int,
        val timesPerDose: Int,
        val usageType: Int,
        val wayDosageType: Int? = 0,
        val medicationTime: String,
        val taboos: String
    )

    // Holds the nested holders for forbidden items, local totals and the herbs prescription info.
    data class HerbsLocalData(

        var totalOriginalWeight: Int = 0,

        var totalOriginalPrice: Double = 0.0
    )

    /**
     * isSelect defaults to false, so a new Forbidden starts unselected; content has no default and
     * must always be given.
     */
    // Parcelable by hand, like MedicationTime, because DoctorRemindInfo reads it through
    // Forbidden.CREATOR, which @Parcelize does not expose to Kotlin code.
    data class Forbidden(

        var content: String,

        var isSelect: Boolean = false,
    ): Parcelable {
        /**
         * Same layout as MedicationTime: the content string, then isSelect as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeInt(if (isSelect) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Forbidden> {
            override fun createFromParcel(parcel: Parcel): Forbidden {
                // readString()!! throws if a null string sits at this position. writeToParcel
                // never writes one, because content is non-null.
                return Forbidden(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Forbidden?> {
                return arrayOfNulls(size)
            }
        }
    }

    // @Parcelize generates the parcel code for this class. It serialises the nested BusinessData,
    // DoctorRemindInfo and SelectHerbs through their own Parcelable implementations. Every
    // parameter has a default, so @JvmOverloads yields a no-argument constructor; for example, a
    // new instance starts with dosesCount 7, dosesPerDay 1 and timesPerDose 2.
    @Parcelize
    data class HerbsPrescriptionInfo @JvmOverloads constructor(

        var businessData: BusinessData = BusinessData(),

        var doctorRemindInfo: DoctorRemindInfo = DoctorRemindInfo(),

        var selectHerbs: SelectHerbs = SelectHerbs(),

        var addOftenUse: Boolean = false,

        var classicPresType: Int = 1,

        var clinicalDiagnosis: String = "",

        var diagnosisFee: Double = -1.0,

        var dialectic: String = "",

        var dosageType: Int = 1,

        var dosesCount: Int = 7,

        var dosesPerDay: Int = 1,

        var timesPerDose: Int = 2,

        var usageType: Int = 1,

        var wayDosageType: Int = 2,

        var enquiryOrderNo: Long = 0,

        var hideDetail: Int = 1,

        var serviceFee: Double = 0.0,

        var buyDrugsRequireType: Int = 1,

        var dosageName: String? = "",

        var supplierType: Int? = 10,

        var supplierName: String? = "",

        var supplierContent: String? = "",

        var prescriptionName: String = "",

        var prescriptionNo: Long? = null,

        var chronicDiseCode: String? = "",

        var remainUsedDay: Int = -1,

        var expectInsuReduceMoney: Double = 0.0,

        var reimburseBusId: Int = 0,

        var agreementRxName: String? = null,

        var agreementRxNo: Long? = null,

        var oneDoseDiagnosisFee: BigDecimal? = null,

        var oneDoseServiceFee: BigDecimal? = null,

        var isAgreementRx: Boolean = false,

        var notUseInsurance: Boolean = false,

        var selectPresType: Int = 0,

        ): Parcelable
    /**
     * 请求参数实体
     */
    data class HerbsPrescriptionRequest @JvmOverloads constructor(
        /**
         * chineseDrugs : [{"specification":"25g*20袋/盒","externSpec":"","salePrice":"2","outSalePrice":"2","plainAlias":"蛇胆川贝散","productId":"1300000383","productCode":"1.ylcf1.291812.853","productName":"睛明颗粒","drugUseQuantities":1}]
         * drugUsageDosageItem : {"usageItemId":"2","usageItemName":"内服","frequencyId":"28","frequencyName":"每日一次","dosageId":7,"dosageName":"200毫升","quantity":5,"intakeDay":1}
         * clinicalDiagnosis : 脏腑阴虚病
         * patientId : 0
         * enquiryOrderNo : -1
         * diagnosisFee : 0.0
         * addOftenUse : false
         */
        val chineseDrugs: MutableList<HerbsReq> = mutableListOf(),
        val drugUsageDosageItem: DrugUsageDosageItem,
        val clinicalDiagnosis: String,
        val patientId: Long = 0,
        val enquiryOrderNo: Long? = null,
        val addOftenUse: Boolean = false,

        /**
         * 加办费  选填
         */
        val diagnosisFee: Double = 0.0,

        /**
         * 辨证
         */
        val dialectic: String = "",
        /**
         * !!!固定写死
         */
        val dosageType: Int = 1,
        /**
         * !!!固定写死
         */
        val hideDetail: Int = 1,
        /**
         * 诊疗费
         */
        val serviceFee: Double = 0.0,
        /**
         * !!!固定写死
         */
        val chineseMedicineSupplierType: Int? = 10,

        /**
         * 慢病或 规范代码
         */
        val chronicDiseCode: String? = "",
        /**
         * 处方ID
         */
        val agreementRxNo: Long? = null,
        /**
         * 是否不走医保
         */
        val notUseInsurance: Boolean = false
    )
    // Only userDefinedDecoction is mutable, and it defaults to null; decoctionType may also be
    // null.
    data class HerbsReq(
            val amount: Int,
            val decoctionType :Int?,
            val platformCode:String,
            val specCode:String,
            var  userDefinedDecoction:String? = null)



    // expectInsuReduceMoney is a String here, not a number, and chronicFlag may be null even
    // though it defaults to false.
    data class HerbsRes (
            val amount: Int,
    val clinicPrice: Double,
    var drugName: String,
    var stock: Int,
    val platformCode:String,
    val specCode:String,
    val selling:Boolean,
    val decoctionType :Int?,
    val chronicFlag :Boolean? = false,
    val expectInsuReduceMoney: String? = "")
    // Parcelled by hand in the same string-then-int layout as Forbidden, so DoctorRemindInfo can
    // read it through MedicationTime.CREATOR.
    data class MedicationTime(
        var content: String,
        var isSelect: Boolean = false
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeInt(if (isSelect) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MedicationTime> {
            override fun createFromParcel(parcel: Parcel): MedicationTime {
                // The read order must match writeToParcel: first content, which must not be null,
                // then the flag, where non-zero means selected.
                return MedicationTime(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MedicationTime?> {
                return arrayOfNulls(size)
            }
        }
    }
    // Reads the hour of day (0–23) from the default calendar and returns a new, unselected
    // MedicationTime on each call. Hours 1–11 give morning, 12–17 give noon, and everything else,
    // hour 0 and 18–23, gives evening. For example, 00:30 falls to evening and 17:59 to noon. No
    // instance state is used.
    fun getCurrencyMedicationTime():HerbsPrescription.MedicationTime{
        return when(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)){
            in 1..11->MedicationTime("早上服药",false)
            in 12..17->MedicationTime("中午服药",false)
            else->MedicationTime("晚上服药",false)
        }
    }


    /**
     * 处方药材列表
     * */
    data class RecommendHerbsItem(
        val addedCloudPharmacy: Boolean,
        val addedOftenUseMedicine: Boolean,
        val adjustIntervalPrice: String,
        val adjustedPrice: Boolean,
        val amountPerSku: Int,
        val chronicDiseases: String,
        val clinicId: String,
        val clinicPrice: Double,
        val cloudClinicPharmacyId: String,
        val commission: String,
        val earnings: String,
        val highPrice: Float,
        val imgUrl: String,
        val insuranceFlag: Boolean,
        val lowPrice: Float,
        val platformCode: String,
        val recomPrice: Float,
        val restrictionsCaption: String,
        val restrictionsFlag: Boolean,
        val specCode: String,
        val spuCode: String,
        val spuName: String,
        var stock: Int,
        val unitDose: Int,
        // 是否限制报销,true:是   false:否
        var limitInsuPay: Boolean? = false,
        // True:是 ，false:否    是否慢病药材
        var chronicFlag: Boolean? = false,
        // 预计报销金额  "20.00"
        var expectInsuReduceMoney: String? = ""
    )

    // @Parcelize generates the parcel code. The default is a fresh ArrayList, so callers can add
    // items to an empty SelectHerbs.
    @Parcelize
    data class SelectHerbs(var herbsItem: MutableList<HerbsItem> = ArrayList()) : Parcelable

    // usageDosage is an Int while usageFrequency is a String, so callers must supply each one in
    // its own type.
    data class WesternDrug(
        /** 给药数量 */
        val amount: Int,
        /** 西药订单说明 */
        val description: String,
        /** 平台自有分类WM-西药ZC-中成药SP-饮品HF-保健品 */
        val platformCode: String,
        /** 规格code */
        val specCode: String,
        /** 每次数量 */
        val usageDosage: Int,
        /** 每日次数 */
        val usageFrequency: String,
        /** 给药时间及方式 */
        val usageTimeAndMethod: String
    )
}
