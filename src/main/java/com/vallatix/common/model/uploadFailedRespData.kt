/*
 * Carries the id of an entry whose upload failed, and passes through an Android Parcel as a single
 * string.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class uploadFailedRespData(
    val id: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<uploadFailedRespData> {
        override fun createFromParcel(parcel: Parcel): uploadFailedRespData {
            // readString can return null; the !! makes a missing id throw NullPointerException.
            return uploadFailedRespData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<uploadFailedRespData?> {
            return arrayOfNulls(size)
        }
    }
}
