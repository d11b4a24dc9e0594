/*
 * Parcelable subscription entry whose parcel form is a single int: writeToParcel writes 1 and
 * createFromParcel reads and discards it, so entry_type and entry_id come back at their defaults
 * of 0 and null.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

class SubscriptionItem:Parcelable{
    var entry_type:Int = 0
    var entry_id :String?= null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object{
        @JvmField
        val CREATOR = object:Parcelable.Creator<SubscriptionItem>{
            override fun createFromParcel(parcel: Parcel): SubscriptionItem {
                parcel.readInt()
                return SubscriptionItem()
            }

            override fun newArray(size: Int): Array<out SubscriptionItem?> {
                return arrayOfNulls(size)
            }

        }
    }

}
