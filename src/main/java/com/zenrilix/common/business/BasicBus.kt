/*
 * Parcelable holder of three parent-page ids. writeToParcel and createFromParcel must use the same
 * order: busId, then nullable l2BusId, then l3BusId.
 */
package com.zenrilix.common.business

import android.os.Parcel
import android.os.Parcelable

open class BasicBus(

    // 上一级页面id
    var busId: Int = 0,

    // 上二级页面id
    var l2BusId: Int? = null,

    // 上三级页面id
    var l3BusId: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(busId)
        // A nullable Int is written as a 0/1 presence flag and is followed by the value only when
        // present; for example, null gives 0 and 7 gives 1, 7.
        l2BusId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(l3BusId)
    }

    companion object CREATOR : Parcelable.Creator<BasicBus> {
        override fun createFromParcel(parcel: Parcel): BasicBus {
            // Fields are read in write order, and the flag decides whether a second int is read
            // for l2BusId.
            return BasicBus(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BasicBus?> {
            return arrayOfNulls(size)
        }
    }

}
