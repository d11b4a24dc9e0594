/*
 * Holds two colour strings, one for high and one for low lightness, and parcels them as two
 * strings in declaration order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class ThemeColor(
        val high_lightness_rgb : String,
        val low_lightness_rgb : String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(high_lightness_rgb)
        parcel.writeString(low_lightness_rgb)
    }

    companion object{
        @JvmField
        val CREATOR = object:Parcelable.Creator<ThemeColor>{
            // The reader takes the strings in the order they were written and asserts each is
            // non-null, so a parcel holding null there throws.
            override fun createFromParcel(parcel: Parcel): ThemeColor {
                return ThemeColor(
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<out ThemeColor?> {
                return arrayOfNulls(size)
            }

        }
    }
}
