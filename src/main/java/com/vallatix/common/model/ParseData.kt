/*
 * Parse record that crosses Android process or component boundaries through Parcel, with reading
 * and writing kept in one fixed field order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class ParseData(
    var updateLocalId: String,
    val id: String,
    val type: String,
    val page: Int,
    val total_page: Int,
    val is_safe: Boolean,
    val name: String,
    val status: Int,
    val url: String,
    val failedReason: String = ""
):Parcelable {
    /**
     * Rebuilds a record by reading fields in exactly the order writeToParcel writes them;
     * reordering either side misaligns every later field.
     */
    companion object CREATOR : Parcelable.Creator<ParseData> {
        override fun createFromParcel(parcel: Parcel): ParseData {
            return ParseData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParseData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateLocalId)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeInt(page)
        parcel.writeInt(total_page)
        parcel.writeInt(if (is_safe) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeString(url)
        // failedReason defaults to an empty string, so it is always written even when no failure
        // is set.
        parcel.writeString(failedReason)
    }
}
