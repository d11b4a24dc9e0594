/*
 * Wraps a list of AbTabList entries so it can be passed in a Parcel. It writes a count prefix,
 * then each entry through AbTabList's own writer.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class AbTestRespData(val tab_list: List<AbTabList>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        tab_list.let {
            // The size prefix tells createFromParcel how many entries to read back. An empty list
            // writes only the 0.
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AbTestRespData> {
        override fun createFromParcel(source: Parcel): AbTestRespData {
            val count = source.readInt()
            // Entries are read back in write order, so a count of 2 gives two AbTabList reads. The
            // count also presizes the ArrayList.
            return AbTestRespData(ArrayList<AbTabList>(count).apply {
                for (i in 0 until count) {
                    add(AbTabList.CREATOR.createFromParcel(source))
                }
            })
        }

        override fun newArray(size: Int): Array<AbTestRespData?> {
            return arrayOfNulls(size)
        }
    }
}
