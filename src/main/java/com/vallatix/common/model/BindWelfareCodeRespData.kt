/*
 * Parcelable result holding an optional QR code URL, a tips text and a validity flag. It is
 * written and read in the same three-field order, with the boolean stored as 1 or 0.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class BindWelfareCodeRespData(
    val qr_code_url: String?,
    val tips: String,
    val valid: Boolean,
    ) : Parcelable {
    /**
     * Only qr_code_url may be null; tips is read with !!, so it must have been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qr_code_url)
        parcel.writeString(tips)
        parcel.writeInt(if (valid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindWelfareCodeRespData> {
        override fun createFromParcel(parcel: Parcel): BindWelfareCodeRespData {
            return BindWelfareCodeRespData(parcel)
        }

        override fun newArray(size: Int): Array<BindWelfareCodeRespData?> {
            return arrayOfNulls(size)
        }
    }
}
