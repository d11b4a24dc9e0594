/*
 * Represents one user subscription that wraps either a single channel or a group of channels,
 * along with local display state for grouped lists. Most accessors prefer the channel's value and
 * fall back to the group's, then to an empty or zero default. The Parcelable code writes each
 * nullable part behind an int presence flag, and createFromParcel must read the fields in exactly
 * that order.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

data class UserSubscribe(
    val subscription_group: SubscriptionGroup?,
    val createTime: Long,
    val subscription_channel: SubscriptionChannel?,
    var local_extra_info: LocalGroupExtraInfo?,
    var isExpanded: Boolean = false,  //折叠的时候 是否显示子节点 只对group父节点有效
) :Parcelable{


    fun isAllSubscription() = subscription_channel?.isAllSubscription() ?: false


    fun isLingoSubscription() = subscription_channel?.isLingoSubscription() ?: false

    fun isSubscriptionGroup() = subscription_group?.group_id?.isNotEmpty() ?: false


    // 有多余的type，并且还不到他是最后一个显示的
    fun needShowAllType(): Boolean{
        local_extra_info?.apply {
            // True only for the last shown child when some children stay hidden; for example,
            // showChildCount 3, totalChildCount 5 and showIndex 2 give true. The return leaves the
            // whole function from inside apply.
            if (showChildCount < totalChildCount && showIndex == showChildCount -1){
                return true
            }
            return false
        }
        return false
    }

    fun showName(): String =
    subscription_channel?.name.getOrDefault(subscription_group?.name.getOrDefault(""))

    fun showSurfaceImg(): String =
    subscription_channel?.surface_url.getOrDefault(subscription_group?.surface_url.getOrDefault(""))

    /**
     * A present channel with a null count yields 0 and does not fall back to the group.
     */
    fun getUserUpdateCount() = subscription_channel?.let {
        it.user_update_count ?: 0
    }  ?:  subscription_group?.let { it.user_update_count ?: 0 }?:0


    /**
     * Counts the group's channels with a positive update count; gives 0 when there is no group or
     * no channel list.
     */
    fun getChannelHasUpdateCount() = subscription_group?.let { list->
        list.channels?.filter { (it.user_update_count ?: 0) > 0 }?.count() ?: 0
    } ?:0

    /**
     * A channel gives a one-element list of its id; otherwise the result is the group's channel
     * ids, or an empty list when neither exists.
     */
    fun providerChannelIds() = subscription_channel?.run { listOf(channel_id) } ?:
    (subscription_group?.channels ?: listOf()).map { it.channel_id }


    fun isUniqueSubscription() = subscription_channel?.is_uniq ?: false


    fun getId() = subscription_channel?.channel_id.getOrDefault(subscription_group?.group_id.getOrDefault(""))

    private fun String?.getOrDefault(defaultValue:String): String{
        return if (this != null) this else defaultValue
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (subscription_group == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscription_group.writeToParcel(parcel, flags)
        }
        parcel.writeLong(createTime)
        if (subscription_channel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscription_channel.writeToParcel(parcel, flags)
        }
        if (local_extra_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            local_extra_info!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSubscribe> {

        override fun createFromParcel(parcel: Parcel): UserSubscribe {

            // Kotlin evaluates arguments left to right, so these reads follow the write order in
            // writeToParcel.
            return UserSubscribe(if (parcel.readInt()  == 0) null else SubscriptionGroup.CREATOR.createFromParcel(parcel)
            , parcel.readLong(),
            if (parcel.readInt() == 0) null else SubscriptionChannel.CREATOR.createFromParcel(parcel)
            ,if (parcel.readInt() != 0)  LocalGroupExtraInfo.CREATOR.createFromParcel(parcel) else null
            ,parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserSubscribe?> {
            return arrayOfNulls(size)
        }
    }

}
