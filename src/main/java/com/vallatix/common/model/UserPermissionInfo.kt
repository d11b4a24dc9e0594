/*
 * Holds a permission's name, description, numeric code and optional id, and flattens them into a
 * Parcel in one fixed order for Android to restore.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class UserPermissionInfo(
    val name: String,
    val desc: String,
    var code: Int,
    val id: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; a null name or desc fails the !!
     * assertion, while id may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeInt(code)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPermissionInfo> {
        override fun createFromParcel(parcel: Parcel): UserPermissionInfo {
            return UserPermissionInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserPermissionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
