/*
 * Sends one uploaded-file URL string through a Parcel, for reads and writes of a single string.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class UploadFileData(
    val oss_url: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UploadFileData> {
        override fun createFromParcel(parcel: Parcel): UploadFileData {
            // Reads back the one string from writeToParcel and throws on a null.
            return UploadFileData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out UploadFileData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(oss_url)
    }
}
