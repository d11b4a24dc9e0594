/*
 * Holds one page of recommendation results with a cursor, a has_more flag and a session id, and
 * turns it into a Parcel and back. The item count is written first, then each RecommendItem in its
 * own format, then cursor, has_more as 1 or 0, and session_id.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class RecommendRespData(
    val rec_items: List<RecommendItem>,
    val cursor: Int,
    val has_more: Boolean,
    val session_id: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RecommendRespData> {
        override fun createFromParcel(source: Parcel): RecommendRespData {
            val recItems = arrayListOf<RecommendItem>()
            // The count is read once. Every item must be read fully before cursor, because the
            // items come first in the parcel.
            for (i in 0 until source.readInt()) {
                recItems.add(RecommendItem.createFromParcel(source))
            }
            // Named arguments are evaluated in the order written, so cursor, has_more and
            // session_id are read in the same order that writeToParcel wrote them.
            return RecommendRespData(
                rec_items = recItems,
                cursor = source.readInt(),
                has_more = source.readInt() != 0,
                session_id = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RecommendRespData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rec_items.size)
        rec_items.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(cursor)
        dest.writeInt(if (has_more) 1 else 0)
        dest.writeString(session_id)
    }
}
