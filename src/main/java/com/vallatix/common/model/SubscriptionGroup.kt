/*
 * Holds a subscription group and flattens it to and from an Android Parcel field by field.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order. Each nullable
 * field is preceded by an int flag, 0 for null and 1 for present, and the channel list also
 * carries its size. Each channel is written and read by SubscriptionChannel's own parcel code.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionGroup(
    val group_id: String,
    val name: String,
    val surface_url: String,
    val channels: List<SubscriptionChannel>?,
    val createTime:Long,
    val last_update_time: Long?,
    var user_update_count: Int?
) : Parcelable{
    /**
     * Returns the data class's shallow copy, so user_update_count can then change independently
     * but the channels list is the same instance.
     */
    fun copySubscriptionGroup():SubscriptionGroup{
        return copy()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(group_id)
        parcel.writeString(name)
        parcel.writeString(surface_url)
        // A group with two channels writes 1, then 2, then the two channel records; a null list
        // writes only 0.
        if (channels == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(channels.size)
            for (channel in channels){
                channel.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(createTime)
        if (last_update_time == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(last_update_time)
        }
        if (user_update_count == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // A var property cannot be smart-cast after the null check, hence the assertion.
            parcel.writeInt(user_update_count!!)
        }


    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionGroup> = object:Parcelable.Creator<SubscriptionGroup>{
            override fun createFromParcel(parcel: Parcel): SubscriptionGroup {
                val group_id = parcel.readString()!!
                val name = parcel.readString()!!
                val surfaceUrl = parcel.readString()!!
                // Any nonzero flag means a list follows, and the reader rebuilds it as a new
                // mutable list even when the count is 0.
                val channels: MutableList<SubscriptionChannel>?
                if (parcel.readInt() == 0){
                    channels = null
                }else{
                    channels = mutableListOf<SubscriptionChannel>()
                    val channels_count_i = parcel.readInt()
                    repeat(channels_count_i) {
                        channels.add(SubscriptionChannel.CREATOR.createFromParcel(parcel))
                    }
                }

                val createTimeI = parcel.readLong()
                val last_update_time = if (parcel.readInt() == 0)
                    null
                                       else
                    parcel.readLong()
                val user_update_count = if (parcel.readInt() == 0)
                    null
                                        else
                    parcel.readInt()

                return SubscriptionGroup(group_id,name,surfaceUrl,channels,createTimeI,last_update_time,user_update_count)
            }

            override fun newArray(size: Int): Array<out SubscriptionGroup?> {
                return arrayOfNulls(size)
            }

        }
    }
}
