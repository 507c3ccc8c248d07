/*
 * Carries an int id and one nullable string as a Parcelable, defaulting to 0 and an empty string.
 * writeToParcel writes the int and then the string, and the Parcel constructor reads them back in
 * that order.
 */
package com.zenrilix.common.business

import android.os.Parcel
import android.os.Parcelable

data class SelectPatientBus @JvmOverloads constructor(
    var busId: Int = 0,
    var data: String? = "",
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(busId)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectPatientBus> {
        override fun createFromParcel(parcel: Parcel): SelectPatientBus {
            return SelectPatientBus(parcel)
        }

        override fun newArray(size: Int): Array<SelectPatientBus?> {
            return arrayOfNulls(size)
        }
    }

}
