/*
 * Parcelable list of parse records, serialized as a count followed by each record in turn using
 * the same Parcel.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class ParseDataList (
    val parsing_count :Int,
    val data :List<ParseData>
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ParseDataList> {
        override fun createFromParcel(parcel: Parcel): ParseDataList {
            val parsing_count = parcel.readInt()
            // The element count written ahead of the items tells the reader how many records
            // follow; an empty list reads as 0 and yields an empty list.
            val dataSize = parcel.readInt()
            val list = mutableListOf<ParseData>()
            for (i in 0 until dataSize) {
                // Each record reads from the current parcel position, so records must be read in
                // the same order they were written.
                list.add(ParseData.createFromParcel(parcel))
            }
            return ParseDataList(parsing_count, list)
        }

        override fun newArray(size: Int): Array<ParseDataList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(parsing_count)
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }
}
