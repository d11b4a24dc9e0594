/*
 * Describes a submitted link's identifiers, its display flag, its failure reason and several test
 * flags, packed into a Parcel. There are five booleans, and each is stored as an int and decoded
 * on read, while app_upload_history_id is the only field allowed to be null.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class UploadLinkData(
    val url_id: String,
    val file_id: String,
    val is_display: Boolean,
    val failure_reason: String,
    val is_whitelist_test: Boolean,
    val is_whitelist: Boolean,
    val is_banned_test: Boolean,
    val is_no_icp_test: Boolean,
    val app_upload_history_id: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url_id)
        parcel.writeString(file_id)
        // Booleans go out as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (is_display) 1 else 0)
        parcel.writeString(failure_reason)
        parcel.writeInt(if (is_whitelist_test) 1 else 0)
        parcel.writeInt(if (is_whitelist) 1 else 0)
        parcel.writeInt(if (is_banned_test) 1 else 0)
        parcel.writeInt(if (is_no_icp_test) 1 else 0)
        // This nullable id is written last and read without !!, so it may be absent.
        parcel.writeString(app_upload_history_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadLinkData> {
        /**
         * The order must mirror writeToParcel; url_id, file_id and failure_reason use !!, so an
         * empty failure reason has to be sent as a string, never null.
         */
        override fun createFromParcel(parcel: Parcel): UploadLinkData {
            return UploadLinkData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UploadLinkData?> {
            return arrayOfNulls(size)
        }
    }
}
