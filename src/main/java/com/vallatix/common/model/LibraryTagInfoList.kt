/*
 * Lets a list of LibraryTagInfo cross a Parcel: writeToParcel writes the item count and then each
 * item, and Creator reads the count back and rebuilds that many items in the same order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LibraryTagInfoList(val list: List<LibraryTagInfo>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so Creator knows how many items follow; an empty list writes just
        // 0.
        parcel.writeInt(list.size)
        for (item in this.list) {
            item.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<LibraryTagInfoList> {
        override fun createFromParcel(parcel: Parcel): LibraryTagInfoList {
            val list = mutableListOf<LibraryTagInfo> ()
            val count = parcel.readInt()
            for (i in 0 until count) {
                // LibraryTagInfo's own creator rebuilds each item.
                list.add(parcelableCreator<LibraryTagInfo>().createFromParcel(parcel))
            }
            return LibraryTagInfoList(list)
        }

        override fun newArray(size: Int): Array<LibraryTagInfoList?> {
            return arrayOfNulls<LibraryTagInfoList>(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LibraryTagInfoList> = Creator()

    }
}
