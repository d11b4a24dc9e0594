/*
 * Holds a page of topic feed items with a cursor string and a has_more flag. It is written to a
 * Parcel and rebuilt by the CREATOR in one fixed order: list marker, optional count and items,
 * cursor, flag.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class AllTopicFeedRespData(val feed_list: List<TopicArticleListData>?, val cursor: String, val has_more: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        feed_list?.let {
            // A 1 marker before the count lets a null list be told apart from an empty one, which
            // writes 1 then 0.
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        }?: run {
            // A null list writes only a 0 marker and no count, so the reader skips straight to the
            // cursor.
            dest.writeInt(0)
        }

        dest.writeString(cursor)
        dest.writeInt(if(has_more) 1 else 0);

    }
    companion object CREATOR : Parcelable.Creator<AllTopicFeedRespData> {
        override fun createFromParcel(parcel: Parcel): AllTopicFeedRespData {
            val feed_list = if(parcel.readInt() != 0) {
                val count = parcel.readInt()
                ArrayList<TopicArticleListData>(count).apply {
                    for(i in 0 until count) {
                        add(TopicArticleListData.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            val cursor = parcel.readString()!!
            // The Boolean is stored as an int, so any non-zero value read back gives true.
            val has_more = parcel.readInt() != 0

            return AllTopicFeedRespData(feed_list,cursor,has_more)
        }

        override fun newArray(size: Int): Array<AllTopicFeedRespData?> {
            return arrayOfNulls(size)
        }
    }
}
