/*
 * Carries a group string and a tab number. It writes them to a Parcel as string then int, and
 * rebuilds them in that same order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class AbTabList(val group: String = "", var tab: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(group)
        dest.writeInt(tab)
    }

    companion object CREATOR : Parcelable.Creator<AbTabList> {
        override fun createFromParcel(source: Parcel): AbTabList {
            // Reads must follow writeToParcel's order. If the group string read back is null, the
            // non-null assertion throws.
            return AbTabList(source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<AbTabList?> {
            return arrayOfNulls(size)
        }
    }
}
