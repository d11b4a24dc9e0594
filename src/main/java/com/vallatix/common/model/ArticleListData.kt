/*
 * Parcelable model for one article list entry. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so any added, removed or reordered field must change in both
 * places. The meta_data list is encoded as a presence flag, then a count, then each SearchSource
 * written by its own writeToParcel and read back through SearchSource.CREATOR.
 * distinctSourceIconUrl derives the set of source icon URLs from that same list.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class ArticleListData(
    val entry_id: String,
    var entry_type: Int,
    var feed_source: Int,
    var title: String,
    val category: List<String>?,
    var pub_time: Long,
    val surface_url: String,
    var description: String,
    val content_length: String,
    val topic_id: String,
    val meta_data: List<SearchSource>?,
    var tip_title: String? = null,
    var tip_description: String? = null,
    var tip_icon: String? = null,
    var tip_title_color: String? = null,
    var article_type: Int = 0,
    var like_count: Int,
    var user_has_like: Boolean = false,
    val cropped_surface_url: String? = null,
    val cropped_width: Int = 0,
    val cropped_height: Int = 0
) : Parcelable {

    /**
     * Each read consumes the next value in the stream, so one read out of order shifts every later
     * field. The !! reads rely on those strings having been written non-null by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {null} else {
            // The size is read only after a nonzero flag, matching the writer, which writes the
            // count only after the flag 1.
            val size = parcel.readInt()
            val result = ArrayList<SearchSource>(size)
            for (i in 0 until size) {
                result.add(SearchSource.CREATOR.createFromParcel(parcel))
            }
            result
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entry_id)
        parcel.writeInt(entry_type)
        parcel.writeInt(feed_source)
        parcel.writeString(title)
        parcel.writeStringList(category)
        parcel.writeLong(pub_time)
        parcel.writeString(surface_url)
        parcel.writeString(description)
        parcel.writeString(content_length)
        parcel.writeString(topic_id)
        val to = meta_data
        // A null list writes just 0 and reads back as null. An empty list writes 1 then 0 and
        // reads back as an empty list, so null and empty stay distinct.
        if (to != null) {
            parcel.writeInt(1)
            parcel.writeInt(to.size)
            for (elem in to) {
                elem.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tip_title)
        parcel.writeString(tip_description)
        parcel.writeString(tip_icon)
        parcel.writeString(tip_title_color)
        parcel.writeInt(article_type)
        parcel.writeInt(like_count)
        // Booleans travel as an Int, and the reader turns any nonzero value back into true.
        parcel.writeInt(if (user_has_like) {1} else {0})
        parcel.writeString(cropped_surface_url)
        parcel.writeInt(cropped_width)
        parcel.writeInt(cropped_height)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns an empty set when meta_data is null and skips empty icons. For icons "a", "", "a",
     * "b" the result is {"a", "b"}, kept in first-seen order because mutableSetOf keeps insertion
     * order.
     */
    fun distinctSourceIconUrl(): Set<String> {
        val iconUrlSet = mutableSetOf<String>()
        meta_data?.map {
            if (it.icon.isNotEmpty() && !iconUrlSet.contains(it.icon)) {
                iconUrlSet.add(it.icon)
            }
        }
        return iconUrlSet
    }

    /**
     * Parcelable needs the public CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ArticleListData> {
        override fun createFromParcel(parcel: Parcel): ArticleListData {
            return ArticleListData(parcel)
        }

        override fun newArray(size: Int): Array<ArticleListData?> {
            return arrayOfNulls(size)
        }
    }
}
