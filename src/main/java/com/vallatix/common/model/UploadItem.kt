/*
 * Tracks one file upload's progress and parse state, and can be passed through a Parcel. The two
 * enums travel as their constant names and are restored with valueOf, while url is the only field
 * that may be null.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class UploadItem(
    var id : String,
    val updateLocalId : String,
    var fileUrlId : String,
    var type : UploadType, // 上传类型
    var fileName: String, // 文件名称
    var status: UploadParseStatus, // 上传解析状态
    var progress: Int = 0, // 上传进度
    var url: String? = null, // 可选的文件URL
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(updateLocalId)
        parcel.writeString(fileUrlId)
        // Writing the enum by name means renaming a constant breaks reading, because valueOf
        // throws IllegalArgumentException for unknown names.
        parcel.writeString(type.name)
        parcel.writeString(fileName)
        parcel.writeString(status.name)
        parcel.writeInt(progress)
        // url is written with writeString and read back without !!, so a null url round-trips as
        // null.
        parcel.writeString(url)
    }


    companion object CREATOR : Parcelable.Creator<UploadItem> {
        /**
         * Arguments are positional and must match writeToParcel's order; the five non-null strings
         * throw on null.
         */
        override fun createFromParcel(parcel: Parcel) = UploadItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            UploadType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            UploadParseStatus.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<UploadItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
}
