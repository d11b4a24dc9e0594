/*
 * Pairs a category name with its integer code and makes it parcelable by writing the name and then
 * the code. createFromParcel reads them back in that order, and a null name string fails the
 * non-null assertion with an exception.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class SubTopicCategory(
    val name: String,
    val category: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(category)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubTopicCategory> = object : Parcelable.Creator<SubTopicCategory> {
            override fun createFromParcel(parcel: Parcel): SubTopicCategory {
                return SubTopicCategory(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<SubTopicCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
