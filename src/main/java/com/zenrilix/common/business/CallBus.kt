/*
 * Parcelable data class carrying call fields. Each field is written and read back in declaration
 * order, with the two nullable ints encoded as a presence flag plus a value.
 */
package com.zenrilix.common.business

import android.os.Parcel
import android.os.Parcelable

data class CallBus @JvmOverloads constructor(var callBusId: Int? = null, var callType: Int? = null, var calleeId: String = "", var callerId:kotlin.Long=0) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only 0, while a value writes 1 and then the value; for example,
        // callBusId 3 gives 1, 3.
        callBusId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        callType.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // calleeId is non-null, so the !! in createFromParcel relies on this string always being
        // written here.
        parcel.writeString(calleeId)
        parcel.writeLong(callerId)
    }

    companion object CREATOR : Parcelable.Creator<CallBus> {
        override fun createFromParcel(parcel: Parcel): CallBus {
            return CallBus(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CallBus?> {
            return arrayOfNulls(size)
        }
    }

}
