/*
 * Carries one page of topic search results with a has-more flag and a cursor, and packs it into a
 * Parcel. The list goes first as a count followed by each TopicInfo's own parcel form, then the
 * flag and cursor; CREATOR reads them back in exactly that order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class SearchTopicResponseData(
    val topics: MutableList<TopicInfo>,
    val has_more: Boolean,
    var cursor: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(topics.size)
        topics.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (has_more) 1 else 0)
        parcel.writeString(cursor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTopicResponseData> = object : Parcelable.Creator<SearchTopicResponseData> {
            override fun createFromParcel(parcel: Parcel): SearchTopicResponseData {
                // The count read first sizes the list and decides how many TopicInfo records are
                // consumed before the flag and cursor; for example, 3 reads three records.
                val size = parcel.readInt()
                val topics = ArrayList<TopicInfo>(size)
                repeat(size) {
                    topics.add(TopicInfo.CREATOR.createFromParcel(parcel))
                }
                return SearchTopicResponseData(
                    topics,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SearchTopicResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
