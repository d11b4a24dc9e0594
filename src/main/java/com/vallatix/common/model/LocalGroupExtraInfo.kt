/*
 * Packs a group id and four integer counters into a Parcel and back: writeToParcel writes the
 * fields in declaration order, and Creator reads them in that same order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class LocalGroupExtraInfo(val group_id: String?,
                               val parentPostion: Int,
                               val totalChildCount: Int,
                               val showChildCount: Int,
                               val showIndex: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // group_id may be null; writeString and readString keep the null through the round trip.
        parcel.writeString(this.group_id)
        parcel.writeInt(this.parentPostion)
        parcel.writeInt(this.totalChildCount)
        parcel.writeInt(this.showChildCount)
        parcel.writeInt(this.showIndex)
    }

    class Creator : Parcelable.Creator<LocalGroupExtraInfo> {
        override fun createFromParcel(parcel: Parcel): LocalGroupExtraInfo {
            // These reads must match the write order exactly; swapping two writeInt lines would
            // silently swap the integer fields.
            return LocalGroupExtraInfo(parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LocalGroupExtraInfo?> {
            return arrayOfNulls<LocalGroupExtraInfo>(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocalGroupExtraInfo> = Creator()
    }
}
