/*
 * Carries a topic's two color strings through a Parcel. TopicInfo embeds it inline, and the read
 * order matches the write order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class TopicThemeColor(
    val high_lightness_rgb: String,
    val low_lightness_rgb: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TopicThemeColor> {
        override fun createFromParcel(parcel: Parcel): TopicThemeColor {
            return TopicThemeColor(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out TopicThemeColor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(high_lightness_rgb)
        out.writeString(low_lightness_rgb)
    }
}
