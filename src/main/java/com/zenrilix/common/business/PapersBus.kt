/*
 * Holds a bus id, patient id, keyword, type and doctor id as a Parcelable for passing between
 * Android components, with every field defaulting to 0 or null. The Parcel constructor reads ints
 * and strings in the order writeToParcel writes them, so adding a field means changing both in
 * step.
 */
package com.zenrilix.common.business

import android.os.Parcel
import android.os.Parcelable

class PapersBus(var busId: Int = 0,
                       var patientId: String? = null,
                       var keyWord: String? = null,
                       var type: Int = 0,
                       var specDoctorId: String? = null  // 医生id
) : Parcelable {

    /**
     * A null string written by writeToParcel reads back as null here, so the nullable fields
     * survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(busId)
        parcel.writeString(patientId)
        parcel.writeString(keyWord)
        parcel.writeInt(type)
        parcel.writeString(specDoctorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PapersBus> {
        override fun createFromParcel(parcel: Parcel): PapersBus {
            return PapersBus(parcel)
        }

        override fun newArray(size: Int): Array<PapersBus?> {
            return arrayOfNulls(size)
        }
    }

}
