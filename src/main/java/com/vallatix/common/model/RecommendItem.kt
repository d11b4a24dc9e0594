/*
 * Holds one recommended entry and turns it into an Android Parcel and back, so it can pass between
 * components. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order. The nullable meta_data and topic_info fields are each written after an int flag: 0
 * means null and 1 means present. meta_data also writes its size before its items.
 * distinctSourceIconUrl reads only meta_data and gathers its icon strings.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class RecommendItem(
    val entry_id: String,
    val entry_type: Int,
    var title: String,
    val category: List<String>?,
    var pub_time: Long,
    val surface_url: String,
    var description: String,
    val content_length: String,
    val topic_id: String,
    val meta_data: List<SearchSource>?,
    var like_count: Int,
    var content: String? = null,
    var topic_info: TopicInfo? = null,
    var tip_title: String? = null,
    var tip_description: String? = null,
    var tip_icon: String? = null,
    var tip_title_color: String? = null,
    /* 是否已经点赞过 */
    var user_has_like: Boolean = false,
    /* 剪切后的图片大小 */
    var cropped_width: Int = 0,
    var cropped_height: Int = 0,
    /* 剪切后的图片地址 */
    var cropped_surface_url: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RecommendItem> {
        override fun createFromParcel(parcel: Parcel): RecommendItem {
            // Arguments are read in constructor order, which matches writeToParcel. The !! reads
            // expect that non-null strings were written for those fields.
            return RecommendItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val list = arrayListOf<SearchSource>()
                    // The count is read once, just after the presence flag, when the range is
                    // built. So a flag of 1 and a count of 2 reads exactly two SearchSource
                    // records before like_count.
                    for (index in 0 until parcel.readInt()) {
                        list.add(SearchSource.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // TopicInfo data is read only when its flag is nonzero, because writeToParcel
                    // writes no TopicInfo bytes after a 0 flag.
                    TopicInfo.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RecommendItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entry_id)
        parcel.writeInt(entry_type)
        parcel.writeString(title)
        // writeStringList marks a null list so that createStringArrayList gives back null rather
        // than an empty list.
        parcel.writeStringList(category)
        parcel.writeLong(pub_time)
        parcel.writeString(surface_url)
        parcel.writeString(description)
        parcel.writeString(content_length)
        parcel.writeString(topic_id)
        // The flag lets the reader tell null apart from an empty list, which is written as 1
        // followed by a size of 0.
        if (meta_data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meta_data.size)
            for (source in meta_data) {
                // Each SearchSource writes itself inline with no marker per item, so the reader
                // must use SearchSource.CREATOR in the same loop shape.
                source.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(like_count)
        parcel.writeString(content)
        if (topic_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topic_info?.writeToParcel(parcel, flags)
        }
        parcel.writeString(tip_title)
        parcel.writeString(tip_description)
        parcel.writeString(tip_icon)
        parcel.writeString(tip_title_color)
        // The Boolean is stored as 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (user_has_like) 1 else 0)
        parcel.writeInt(cropped_width)
        parcel.writeInt(cropped_height)
        parcel.writeString(cropped_surface_url)
    }

    /**
     * Gives back a null meta_data as an empty set and skips empty icon strings. mutableSetOf keeps
     * first-seen order, so icons "a", "b", "a" give the set a, b.
     */
    fun distinctSourceIconUrl(): Set<String> {
        val urls = mutableSetOf<String>()
        meta_data?.forEach {
            if (it.icon.isNotEmpty() && !urls.contains(it.icon)) {
                urls.add(it.icon)
            }
        }
        return urls
    }
}
