package com.zenrilix.common.network.entiry.prescription.herbs

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal

class HerbsPrescription {

    /** 用药建议基本信息 */
    data class HerbsPrescriptionInfo(
        var businessData: BusinessData,
        var doctorRemindInfo: DoctorRemindInfo,
        var selectHerbs: SelectHerbs,
        var addOftenUse: Boolean,
        var classicPresType: Int,
        var clinicalDiagnosis: String,
        var diagnosisFee: Double,
        var dialectic: String,
        var dosageType: Int,
        var dosesCount: Int,
        var dosesPerDay: Int,
        var timesPerDose: Int,
        var usageType: Int,
        var wayDosageType: Int,
        var enquiryOrderNo: Long,
        var hideDetail: Int,
        var serviceFee: Double,
        var buyDrugsRequireType: Int,
        var dosageName: String?,
        var supplierType: Int?,
        var supplierName: String?,
        var supplierContent: String?,
        var prescriptionName: String,
        var prescriptionNo: Long?,
        var chronicDiseCode: String?,
        var remainUsedDay: Int,
        var expectInsuReduceMoney: Double,
        var reimburseBusId: Int,
        var agreementRxName: String?,
        var agreementRxNo: Long?,
        var oneDoseDiagnosisFee: BigDecimal?,
        var oneDoseServiceFee: BigDecimal?,
        var isAgreementRx: Boolean,
        var notUseInsurance: Boolean,
        var selectPresType: Int,
    ) : Parcelable {

        /**
         * Fields are read in exactly the order writeToParcel writes them; adding, removing or
         * reordering a field on one side without the other shifts every later read and yields
         * wrong values or a crash. The three nested objects are inlined with no null marker, so
         * they must be non-null when written.
         */
        constructor(parcel: Parcel) : this(

            BusinessData.CREATOR.createFromParcel(parcel),
            DoctorRemindInfo.CREATOR.createFromParcel(parcel),
            SelectHerbs.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The nested objects are written inline rather than with writeParcelable, so no class
            // name is stored and the reader calls each CREATOR directly in the same order.
            businessData.writeToParcel(parcel, flags)
            doctorRemindInfo.writeToParcel(parcel, flags)
            selectHerbs.writeToParcel(parcel, flags)
            // Booleans travel as 1 or 0; the reader treats any non-zero Int as true.
            parcel.writeInt(if (addOftenUse) 1 else 0)
            parcel.writeInt(classicPresType)
            // clinicalDiagnosis, dialectic and prescriptionName are non-null here and read back
            // with !!, so a null written through another path makes unparceling throw.
            parcel.writeString(clinicalDiagnosis)
            parcel.writeDouble(diagnosisFee)
            parcel.writeString(dialectic)
            parcel.writeInt(dosageType)
            parcel.writeInt(dosesCount)
            parcel.writeInt(dosesPerDay)
            parcel.writeInt(timesPerDose)
            parcel.writeInt(usageType)
            parcel.writeInt(wayDosageType)
            parcel.writeLong(enquiryOrderNo)
            parcel.writeInt(hideDetail)
            parcel.writeDouble(serviceFee)
            parcel.writeInt(buyDrugsRequireType)
            parcel.writeString(dosageName)
            // A nullable Int is written as a presence flag (0 = null, 1 = value follows) and the
            // value only when present; the reader consumes the flag first and reads the Int only
            // when the flag is non-zero.
            if (supplierType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(supplierType!!)
            }
            parcel.writeString(supplierName)
            parcel.writeString(supplierContent)
            parcel.writeString(prescriptionName)
            // Same presence-flag scheme as supplierType, here followed by a Long.
            if (prescriptionNo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(prescriptionNo!!)
            }
            parcel.writeString(chronicDiseCode)
            parcel.writeInt(remainUsedDay)
            parcel.writeDouble(expectInsuReduceMoney)
            parcel.writeInt(reimburseBusId)
            parcel.writeString(agreementRxName)
            // Same presence-flag scheme as prescriptionNo; the reader must keep the flag read
            // ahead of the readLong.
            if (agreementRxNo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(agreementRxNo!!)
            }
            // BigDecimal goes through Java serialization, which also carries null, so no presence
            // flag is needed; the reader casts back to BigDecimal?.
            parcel.writeSerializable(oneDoseDiagnosisFee)
            parcel.writeSerializable(oneDoseServiceFee)
            parcel.writeInt(if (isAgreementRx) 1 else 0)
            parcel.writeInt(if (notUseInsurance) 1 else 0)
            parcel.writeInt(selectPresType)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion object is named CREATOR because Android looks up a static field of that
         * name to rebuild the object from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<HerbsPrescriptionInfo> {
            override fun createFromParcel(parcel: Parcel): HerbsPrescriptionInfo {
                return HerbsPrescriptionInfo(parcel)
            }

            override fun newArray(size: Int): Array<HerbsPrescriptionInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /** 商业保险信息 */
    data class BusinessData(
        private var tbEndTime: String?,
        private var tbExpire: Int,
        private var tbLineNo: String?,
        private var tbNum: String?,
        private var tbReimburseTotal: Double,
        private var tbStartTime: String?
    ) : Parcelable {

        /**
         * Nullable strings are read with readString, which returns null when null was written, so
         * no flag is needed for them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tbEndTime)
            parcel.writeInt(tbExpire)
            parcel.writeString(tbLineNo)
            parcel.writeString(tbNum)
            parcel.writeDouble(tbReimburseTotal)
            parcel.writeString(tbStartTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BusinessData> {
            override fun createFromParcel(parcel: Parcel): BusinessData {
                return BusinessData(parcel)
            }

            override fun newArray(size: Int): Array<BusinessData?> {
                return arrayOfNulls(size)
            }
        }

    }

    /** 用药建议信息 */
    data class DoctorRemindInfo(
        private var attentionRemindIds: String?,
        private var drugRemindIds: String?,
        private var nutritionRemindIds: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(attentionRemindIds)
            parcel.writeString(drugRemindIds)
            parcel.writeString(nutritionRemindIds)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DoctorRemindInfo> {
            override fun createFromParcel(parcel: Parcel): DoctorRemindInfo {
                return DoctorRemindInfo(parcel)
            }

            override fun newArray(size: Int): Array<DoctorRemindInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /** 商品信息 */
    data class SelectHerbs(
        private var extraGoodsInfos: MutableList<ExtraGoodsInfo>?,
        private var pieceGoodsInfos: MutableList<PieceGoodsInfo>?,
    ) : Parcelable {

        /**
         * createTypedArrayList returns null when writeTypedList was given null, which is why both
         * lists are nullable; an empty list comes back empty, not null.
         */
        constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(ExtraGoodsInfo),
            parcel.createTypedArrayList(PieceGoodsInfo)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(extraGoodsInfos)
            parcel.writeTypedList(pieceGoodsInfos)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SelectHerbs> {
            override fun createFromParcel(parcel: Parcel): SelectHerbs {
                return SelectHerbs(parcel)
            }

            override fun newArray(size: Int): Array<SelectHerbs?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Implements both Serializable and Parcelable; the Parcelable path is what SelectHerbs
         * uses through writeTypedList.
         */
        data class ExtraGoodsInfo(
            private var number: Int,
            private var specNo: Long,
            private var typeCode: Int?,
            private var typeName: String?,
        ) : Serializable, Parcelable {

            /**
             * typeCode uses writeValue/readValue, which stores its own type tag and so keeps null
             * without a separate flag; the "as? Int" also turns any non-Int value into null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(number)
                parcel.writeLong(specNo)
                parcel.writeValue(typeCode)
                parcel.writeString(typeName)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ExtraGoodsInfo> {
                override fun createFromParcel(parcel: Parcel): ExtraGoodsInfo {
                    return ExtraGoodsInfo(parcel)
                }

                override fun newArray(size: Int): Array<ExtraGoodsInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class PieceGoodsInfo(
            private var pieceTypeCode: Int?,
            private var pieceTypeName: String?,
            private var quantity: Int,
            private var specNo: Long,
            private var unit: String?
        ) : Serializable, Parcelable {

            /**
             * pieceTypeCode is tagged through writeValue like ExtraGoodsInfo.typeCode; the read
             * order here must match writeToParcel below.
             */
            constructor(parcel: Parcel) : this(
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeValue(pieceTypeCode)
                parcel.writeString(pieceTypeName)
                parcel.writeInt(quantity)
                parcel.writeLong(specNo)
                parcel.writeString(unit)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PieceGoodsInfo> {
                override fun createFromParcel(parcel: Parcel): PieceGoodsInfo {
                    return PieceGoodsInfo(parcel)
                }

                override fun newArray(size: Int): Array<PieceGoodsInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

}
