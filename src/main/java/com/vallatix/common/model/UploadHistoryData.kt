/*
 * Carries a page of upload history through a Parcel: the has_more flag, then a count, then each
 * record. The read order must match the write order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class UploadHistoryData(
    val has_more: Boolean,
    val records: MutableList<UploadHistoryItemData>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UploadHistoryData> {
        override fun createFromParcel(parcel: Parcel): UploadHistoryData {
            // The flag comes first because writeToParcel writes it first; any nonzero int reads as
            // true.
            val hasMore = parcel.readInt() != 0
            val size = parcel.readInt()
            // The count sets the loop bound, so 0 records consumes nothing more and gives an empty
            // list.
            val records = ArrayList<UploadHistoryItemData>(size)
            for (i in 0 until size) {
                records.add(UploadHistoryItemData.CREATOR.createFromParcel(parcel))
            }
            return UploadHistoryData(hasMore, records)
        }

        override fun newArray(size: Int): Array<out UploadHistoryData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (has_more) 1 else 0)
        // Writing the size before the records lets the reader know how many record blocks follow;
        // two records are written as 2 plus two blocks.
        out.writeInt(records.size)
        for (article in records) {
            article.writeToParcel(out, flags)
        }
    }
}
