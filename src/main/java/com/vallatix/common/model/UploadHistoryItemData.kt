/*
 * Carries one upload history entry through an Android Parcel. writeToParcel writes the six strings
 * and then the status int, and CREATOR.createFromParcel reads them back in that same order, so
 * both sides must change together.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class UploadHistoryItemData(
    val id :String,
    val user_id : String,
    val entry_type : String,// 入口类型
    val entry_id : String,
    val url : String,
    val title : String,
    val status : Int,// 上传状态
) : Parcelable {

    /**
     * The write order is the parcel layout: values are read by position, so reordering one side
     * only shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeString(entry_type)
        parcel.writeString(entry_id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeInt(status)
    }

    /**
     * Zero means the contents include no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadHistoryItemData> {
        /**
         * Each string read uses !!, so a null in any slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): UploadHistoryItemData {
            return UploadHistoryItemData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UploadHistoryItemData?> {
            return arrayOfNulls(size)
        }
    }
}
