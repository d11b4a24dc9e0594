/*
 * Holds a type code and a URL and passes them through a Parcel. writeToParcel and the CREATOR
 * companion agree on the order: a presence flag, then the type value, then the url.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class KefuQrcodeInfo(
    var type: Int? = 0,
    var url: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null type writes only 0, while type 2 writes 1 then 2, so null stays distinct from the
        // default 0.
        if (type == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(type ?: 0)
        }
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<KefuQrcodeInfo> {
        override fun createFromParcel(parcel: Parcel): KefuQrcodeInfo {
            return KefuQrcodeInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KefuQrcodeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
