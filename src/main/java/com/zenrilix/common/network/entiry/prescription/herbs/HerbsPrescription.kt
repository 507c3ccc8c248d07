package com.zenrilix.common.network.entiry.prescription.herbs

import android.os.Parcel
import android.os.Parcelable

import com.zenrilix.common.network.entiry.BasicResponse

object HerbsPrescription {
    data class CheckHerbsResponse(val drugInfoList: List<HerbsRes>, val remainUsedDay: Int?)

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
                // Fields are read back in exactly the order writeToParcel writes them; a nullable
                // value is preceded by an Int flag, 0 meaning null, and the list by its element
                // count, so any change on one side must be mirrored here.
                override fun createFromParcel(source: Parcel) = BusinessData(
                    source.readInt(), source.readLong(), if (source.readInt() == 0) null else source.readLong(), if (source.readInt() == 0) null else source.readLong(), source.readString(), source.let { val list = MutableList(it.readInt()){HerbsItem.CREATOR.createFromParcel(source)}; list }, source.readString(), source.readInt(), if (source.readInt() == 0) null else source.readInt(), source.readInt(), source.readInt() != 0, if (source.readInt() == 0) null else source.readLong(), if (source.readInt() == 0) null else BasicResponse.EnquiryInfo.CREATOR.createFromParcel(
                        source
                    ), source.readString(), source.readString())
                override fun newArray(size: Int) = arrayOfNulls<BusinessData>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Adding, removing or reordering a field here shifts every later read in createFromParcel
         * and corrupts the rest of the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(business)
            writeLong(patientId)
            // A 0 flag alone stands for null; otherwise a 1 flag is followed by the value, e.g.
            // inquiryNo 42 writes 1 then 42.
            if (inquiryNo == null) writeInt(0) else {writeInt(1); writeLong(inquiryNo!!)}
            if (prescriptionNo == null) writeInt(0) else {writeInt(1); writeLong(prescriptionNo!!)}
            writeString(patientName)
            // The count lets the reader rebuild the list, so an empty list writes 0 and no items.
            writeInt(herbsItem.size)
            herbsItem.forEach {it.writeToParcel(dest, flags)}
            writeString(patientNickName)
            writeInt(patientAge)
            if (month == null) writeInt(0) else {writeInt(1); writeInt(month!!)}
            writeInt(patientSex)
            // Boolean is stored as an Int, 1 for true and 0 for false.
            writeInt(if (authentication) 1 else 0)
            if (agreementRxNo == null) writeInt(0) else {writeInt(1); writeLong(agreementRxNo!!)}
            if (enquiryInfo == null) writeInt(0) else {writeInt(1);enquiryInfo!!.writeToParcel(dest, flags) }
            writeString(loginUserId)
            writeString(loginUserName)
        }
    }

}
