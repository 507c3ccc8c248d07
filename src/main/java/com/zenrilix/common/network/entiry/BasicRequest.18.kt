package com.zenrilix.common.network.entiry

import android.os.Parcel
import android.os.Parcelable
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.storage.PatientDao

class BasicRequest {
    data class UsageReq @JvmOverloads constructor(
        var type: Int,
        var content: String = ""
    )

    data class VideoInquirySettingReq(
        var videoInquiryFee: Int = 100,
        var videoInquiryStatus: Boolean = false
    )

    data class VideoIntro(
        var coverImgUrl: String = "",
        var coverKey: String = "",
        var videoKey: String = "",
        var videoUrl: String = ""
    )

    data class WesternBusinessData @JvmOverloads constructor(
        var business: Int = 0,
        var prescriptionNo: String? = null,
        var loginPatientId: String = PatientDao.getPatientInfo().enquiryId,
        var inquiryNo: String? = null,
        var drugList: List<RecordsBean>? = null,
        var prePrescriptionNo: Long? = null,
        var enquiryInfo: BasicResponse.EnquiryInfo? = null,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            // A zero marker means the list was written as null
            if (parcel.readInt() == 0) null else ArrayList<RecordsBean>().apply {
                val count = parcel.readInt()
                for (i in 0 until count) {
                    // Each drug is written with writeSerializable, so RecordsBean must stay
                    // Serializable.
                    add(parcel.readSerializable() as RecordsBean)
                }
            },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readParcelable(WesternBusinessData::class.java.classLoader)
        ) {
        }

        /**
         * Field order here must match the Parcel constructor exactly, since the parcel carries no
         * field names; reordering either side shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(business)
            parcel.writeString(prescriptionNo)
            parcel.writeString(loginPatientId)
            parcel.writeString(inquiryNo)
            // A leading 1 or 0 flag lets the reader tell a null list from an empty one; an empty
            // list writes 1 then a count of 0.
            drugList?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (dr in it) {
                    parcel.writeSerializable(dr)
                }
            } ?: run {
                parcel.writeInt(0)
            }
            // Same flag scheme: a nullable Long cannot go through writeLong directly, so 0 marks
            // null.
            prePrescriptionNo?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: run {
                parcel.writeInt(0)
            }
            parcel.writeParcelable(enquiryInfo, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WesternBusinessData> {
            override fun createFromParcel(parcel: Parcel): WesternBusinessData {
                return WesternBusinessData(parcel)
            }

            override fun newArray(size: Int): Array<WesternBusinessData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
