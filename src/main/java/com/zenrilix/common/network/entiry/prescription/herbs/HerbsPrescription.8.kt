package com.zenrilix.common.network.entiry.prescription.herbs

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

class HerbsPrescription {
    data class HerbsReq(
            val amount: Int,
            val decoctionType :Int?,
            val platformCode:String,
            val specCode:String,
            var  userDefinedDecoction:String? = null)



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
    data class MedicationTime(
        var content: String,
        var isSelect: Boolean = false
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            // Booleans travel as an int, 1 for true; any nonzero reads back as true.
            parcel.writeInt(if (isSelect) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MedicationTime> {
            override fun createFromParcel(parcel: Parcel): MedicationTime {
                // Reads must follow the write order in writeToParcel (string, then int); a null
                // content throws here.
                return MedicationTime(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MedicationTime?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Builds a fresh unselected entry on every call, based on the device's local clock.
     */
    fun getCurrencyMedicationTime():HerbsPrescription.MedicationTime{
        // Hours 1–11 take the first label and 12–17 the second. Hour 0 and hours 18–23 fall to the
        // last label, so midnight counts with the evening.
        return when(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)){
            in 1..11->MedicationTime("早上服药",false)
            in 12..17->MedicationTime("中午服药",false)
            else->MedicationTime("晚上服药",false)
        }
    }
}
