/*
 * Holds one search result entry and flattens it into an Android Parcel. writeToParcel writes the
 * fields in constructor order, and CREATOR reads them back in that same order, so the two must
 * change together. The nullable source id and root have accessors that substitute an empty string.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class SearchSource(
    val url_title: String,
    var url: String,
    var icon: String,
    var description: String,
    var pub_time: Long,
    val source: Int,
    val root_path_title: String,
    val entry_id: String,
    var shielded: Boolean = false,
    var info_source_id: String?,
    var info_source_root: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url_title)
        parcel.writeString(url)
        parcel.writeString(icon)
        parcel.writeString(description)
        parcel.writeLong(pub_time)
        parcel.writeInt(source)
        parcel.writeString(root_path_title)
        parcel.writeString(entry_id)
        // Shielded is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (shielded) 1 else 0)
        parcel.writeString(info_source_id)
        parcel.writeString(info_source_root)
    }

    val safeSourceId: String
        get() = info_source_id ?: ""

    val safeSourceRoot: String
        get() = info_source_root ?: ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSource> = object : Parcelable.Creator<SearchSource> {
            override fun createFromParcel(parcel: Parcel): SearchSource {
                // The first six strings use !! because those fields are non-null; the last two may
                // be null and pass through as read.
                return SearchSource(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<SearchSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
