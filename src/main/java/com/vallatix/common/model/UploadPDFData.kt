/*
 * Pairs a file id with an upload history id and parcels them as two strings, in declaration order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class UploadPDFData(
    val file_id:String,
    val app_upload_history_id :String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file_id)
        parcel.writeString(app_upload_history_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadPDFData> {
        override fun createFromParcel(parcel: Parcel): UploadPDFData {
            // Both reads are forced non-null, so a null in either slot throws instead of building
            // the object.
            return UploadPDFData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UploadPDFData?> {
            return arrayOfNulls(size)
        }
    }
}
