/*
 * Describes an app release: ids, version text, download link, title, description, release time,
 * version code and update type. It moves through a Parcel field by field in declaration order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class AppVersion(
    val id: String? = "",
    val version: String? = "",
    val download_url: String = "",
    val os_type: Int = 2,
    val title: String = "",
    val description: String = "",
    val release_time: Long = 0L,
    var version_code: Int = 0,
    var update_type: Int = 0
) : Parcelable {
    /**
     * This order must match the positional arguments in createFromParcel. Swapping two writes of
     * the same type would silently mix up fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(version)
        dest.writeString(download_url)
        dest.writeInt(os_type)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeLong(release_time)
        dest.writeInt(version_code)
        dest.writeInt(update_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppVersion> {
        override fun createFromParcel(parcel: Parcel): AppVersion {
            // Only id and version may come back null. The other three string reads assert non-null
            // and throw on null.
            return AppVersion(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AppVersion?> {
            return arrayOfNulls(size)
        }
    }

}
