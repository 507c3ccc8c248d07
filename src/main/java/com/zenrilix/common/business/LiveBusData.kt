/*
 * Packs a live session's fields (two ids, title, stream name, avatar, nickname, user id, document
 * URLs and Uris) into a Parcelable so it can be passed between Android components. writeToParcel
 * and the Parcel constructor must handle the fields in the same order and encoding. CREATOR
 * rebuilds instances by calling that constructor.
 */
package com.zenrilix.common.business

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LiveBusData @JvmOverloads constructor(var busId: Int = 1,
                       var subBusId: Int = 1,
                       var liveTitle: String? = String(),
                       var streamName: String? = String(),
                       var avatar: String? = String(),
                       var nickName: String? = String(),
                       var userId: String? = String(),
                       var docUrlList: MutableList<String>? = null,
                       var uriList: MutableList<Uri>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Uri>(size).apply {
                for (i in 0 until size) {
                    // A Uri that reads back as null is skipped, so the rebuilt list can be shorter
                    // than the written size.
                    parcel.readParcelable<Uri>(LiveBusData::class.java.classLoader)
                        ?.let { this.add(it) }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(busId)
        parcel.writeInt(subBusId)
        parcel.writeString(liveTitle)
        parcel.writeString(streamName)
        parcel.writeString(avatar)
        parcel.writeString(nickName)
        parcel.writeString(userId)
        parcel.writeStringList(docUrlList)
        // Writes 0 for a null list, or 1, the count and then each Uri, which keeps null apart from
        // an empty list; two Uris give 1, 2 and then both Uris, the order the Parcel constructor
        // reads.
        if (uriList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uriList!!.size)
            for (uri in uriList!!) {
                parcel.writeParcelable(uri, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveBusData> {
        override fun createFromParcel(parcel: Parcel): LiveBusData {
            return LiveBusData(parcel)
        }

        override fun newArray(size: Int): Array<LiveBusData?> {
            return arrayOfNulls(size)
        }
    }

}
