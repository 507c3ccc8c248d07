/*
 * Carries one herb line of a prescription and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order, so both must
 * change together. Nullable object and Boolean fields are written as a presence int, followed by
 * the value only when it is present.
 */
package com.zenrilix.common.network.entiry.prescription.herbs

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class HerbsItem @JvmOverloads constructor(
    var herbName: String = "",
    var unitDose: Int = 1,
    var clinicPrice: BigDecimal = BigDecimal.ZERO,
    var stock : Int = 0,
    var specCode : String = "",
    var platformCode : String = "",
    var weight:Int = 0,
    var deyType : HerbsPrescription.DeType? = null,
    var commonName: String?= "",
    var isShowDeyType: Boolean = true,
    var openLongRxDosage: Boolean? = null,
    var limitInsuPay: Boolean = false,
    var chronicFlag:Boolean? = false,
    var expectInsuReduceMoney:String? = ""
) : Parcelable {

    /**
     * Each read takes the next value, so its position must match writeToParcel; readString()!!
     * throws if a null string was written in that slot.
     */
    constructor(parcel: Parcel) :this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        when(parcel.readInt()) {
            // A 0 marker means no DeType data follows; any other marker means DeType's creator
            // reads its own data from the current position.
            0-> null
            else -> {
                HerbsPrescription.DeType.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readInt() != 0,
        when(parcel.readInt()) {
            0-> null
            else -> {
                // The second int decodes the flag: markers 1,0 give false, and a lone 0 gives
                // null.
                parcel.readInt() != 0
            }
        },
        parcel.readInt() != 0,
        when(parcel.readInt()) {
            0-> null
            else -> {
                parcel.readInt() != 0
            }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(herbName)
        parcel.writeInt(unitDose)
        parcel.writeSerializable(clinicPrice)
        parcel.writeInt(stock)
        parcel.writeString(specCode)
        parcel.writeString(platformCode)
        parcel.writeInt(weight)
        // The marker goes before the nested DeType data so the reader knows whether to call
        // DeType's creator.
        when(deyType) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                deyType!!.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(commonName)
        parcel.writeInt(if(isShowDeyType) 1 else 0)
        when(openLongRxDosage) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // For example, true writes 1 then 1 and null writes only 0; the !! cannot fail
                // because null is matched above, and a mutable property cannot be smart-cast.
                parcel.writeInt(if(openLongRxDosage!!) 1 else 0)
            }
        }
        parcel.writeInt(if(limitInsuPay) 1 else 0)
        when(chronicFlag) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if(chronicFlag!!) 1 else 0)
            }
        }
        // This is written last, so it must stay the last read in the Parcel constructor.
        parcel.writeString(expectInsuReduceMoney)
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /** The same flag as isShowDeyType under the name some callers use. */
    var showDeyType: Boolean
        get() = isShowDeyType
        /**
         * The setter is renamed because isShowDeyType already generates a JVM setter named
         * setShowDeyType with the same signature.
         */
        @JvmName("setShowDeyTypeFlag")
        set(value) {
            isShowDeyType = value
        }

    companion object CREATOR : Parcelable.Creator<HerbsItem> {
        /**
         * Builds an item from a drug record; chemicalGenericName is the record's unit dose.
         */
        fun toHerbsItem(
            herbName: String = "",
            chemicalGenericName: Int = 1,
            clinicPrice: BigDecimal = BigDecimal.ZERO,
            stock: Int = 0,
            specCode: String = "",
            platformCode: String = "",
            weight: Int = 0,
            deyType: HerbsPrescription.DeType? = null,
            commonName: String? = "",
            isShowDeyType: Boolean = true,
            openLongRxDosage: Boolean? = null,
            limitInsuPay: Boolean = false,
            chronicFlag: Boolean? = false,
            expectInsuReduceMoney: String? = ""
        ): HerbsItem = HerbsItem(
            herbName, chemicalGenericName, clinicPrice, stock, specCode, platformCode, weight,
            deyType, commonName, isShowDeyType, openLongRxDosage, limitInsuPay, chronicFlag,
            expectInsuReduceMoney
        )

        override fun createFromParcel(parcel: Parcel): HerbsItem {
            return HerbsItem(parcel)
        }

        override fun newArray(size: Int): Array<HerbsItem?> {
            return arrayOfNulls(size)
        }
    }
}
