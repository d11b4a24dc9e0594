/*
 * Moves one topic, with its related articles and theme colors, through an Android Parcel as a flat
 * sequence of values. writeToParcel emits the article count, each article, the timestamp, four
 * strings, the color pair and six flags. createFromParcel consumes that same sequence, so both
 * methods must change together.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class TopicInfo(
    val related_article: MutableList<ArticleListData>,
    var last_update_time: Long,
    val topic_id: String,
    val name: String,
    val description: String,
    val surface_url: String,
    val theme_color: TopicThemeColor,
    var has_subscribe: Boolean,
    var has_updated: Boolean,
    var is_expired: Boolean,
    var notification_enabled: Boolean,
    var can_edit: Boolean,
    var is_mine: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TopicInfo> {
        override fun createFromParcel(parcel: Parcel): TopicInfo {
            // Reads the count written first by writeToParcel; a count of 0 yields an empty list,
            // and the next value read is the timestamp.
            val size = parcel.readInt()
            val articleList = ArrayList<ArticleListData>(size)
            for (i in 0 until size) {
                articleList.add(ArticleListData.CREATOR.createFromParcel(parcel))
            }
            return TopicInfo(
                articleList,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                TopicThemeColor.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out TopicInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count prefix tells the reader how many article blocks to consume; three articles are
        // written as the int 3 followed by three blocks.
        out.writeInt(related_article.size)
        for (article in related_article) {
            article.writeToParcel(out, flags)
        }
        out.writeLong(last_update_time)
        out.writeString(topic_id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(surface_url)
        theme_color.writeToParcel(out, flags)
        // Each flag is written as an int, 1 for true and 0 for false, in the same order the reader
        // rebuilds them.
        out.writeInt(if (has_subscribe) 1 else 0)
        out.writeInt(if (has_updated) 1 else 0)
        out.writeInt(if (is_expired) 1 else 0)
        out.writeInt(if (notification_enabled) 1 else 0)
        out.writeInt(if (can_edit) 1 else 0)
        out.writeInt(if (is_mine) 1 else 0)
    }
}
