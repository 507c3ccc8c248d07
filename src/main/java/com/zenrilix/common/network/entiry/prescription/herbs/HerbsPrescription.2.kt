package com.zenrilix.common.network.entiry.prescription.herbs

import android.os.Parcel
import android.os.Parcelable

/**
 * Several fields keep capitalised names, and their spelling sets the property names wherever this
 * class is mapped by name.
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
    val MedicationTime: String? = "",
) {

    data class ChineseMedicineInfo(
        var medicationTimeList: List<String>,
        var forbiddenList: List<String>,
        var decoctionTypeList: List<DeType?>
    )

    data class DeType(var code: Int?, var name: String?, var isSelect: Boolean? = false) :
        Parcelable {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        /**
         * Writes a 0 flag for a null code or isSelect and nothing else, so a null field takes one
         * int and a present one takes two.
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

        companion object CREATOR : Parcelable.Creator<DeType> {
            override fun createFromParcel(parcel: Parcel): DeType {
                return DeType(parcel)
            }

            override fun newArray(size: Int): Array<DeType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DoctorRemindInfo @JvmOverloads constructor(
        var medicationTimeList: List<MedicationTime> = mutableListOf(),
        var forbiddenList: List<Forbidden> = mutableListOf(),
        var decoctionTypeList: List<DeType> = mutableListOf(),
        var replenish: String = ""
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<DoctorRemindInfo> {
            /**
             * Each list is read as a count followed by that many items, in the same order
             * writeToParcel writes them; reading out of order shifts every later value.
             */
            override fun createFromParcel(parcel: Parcel): DoctorRemindInfo {
                val time = mutableListOf<MedicationTime>()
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
                // Throws if no string is stored at this position, since replenish is non-null.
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
         * Lists are written element by element rather than as typed lists, so reading needs no
         * class loader and relies only on each item's own CREATOR.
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
}
