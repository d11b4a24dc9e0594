/*
 * Holds one subscription channel's data and copies it through an Android Parcel by hand-written
 * code. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so the two methods must always change together. Each nullable value
 * gets an int flag first, 0 for null and 1 for present, and booleans travel as 0 or 1 ints. Two
 * checks mark special channels by their channel_id.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 订阅频道信息
 */
data class SubscriptionChannel(
    val channel_id: String,

    val name: String,

    val info_sources: List<InfoSource>?,

    val description: String? = null,

    val surface_url: String? = null,

    val keywords: List<String>?,

    val creator_id: String? = null,

    val theme_color: ThemeColor? = null,

    val can_edit: Boolean = false,

    val last_update_time: Long? = null,

    val article_count: Int? = null,

    val last_7_article_count: Int? = null,

    var user_update_count: Int? = null,

    val subscribe_user_count: Int? = null,

    val is_uniq: Boolean = false,

    val is_attention: Boolean = false,

    var has_subscribed: Boolean = false,

    val rank: Int? = null,

    val creator_info: CreatorInfo?,

    var isSelected: Boolean = false
) : Parcelable {

    /**
     * The order of writes here is the wire format: each write must pair with the read at the same
     * position in createFromParcel, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(channel_id)
            writeString(name)
            // A null list writes only the 0 flag. Otherwise it writes flag 1, then the count, then
            // each InfoSource's own data; two sources give 1, 2, A, B.
            if (info_sources == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(info_sources.size)
                for (element in info_sources) {
                    element.writeToParcel(parcel, flags)
                }
            }
            writeString(description)
            writeString(surface_url)
            // No flag is written here because writeStringList records null itself, and
            // createStringArrayList on the read side returns null for it.
            writeStringList(keywords)
            writeString(creator_id)
            if (theme_color == null) {
                writeInt(0)
            } else {
                writeInt(1)
                theme_color.writeToParcel(parcel, flags)
            }
            // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (can_edit) 1 else 0)
            if (last_update_time == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(last_update_time)
            }
            if (article_count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(article_count)
            }
            if (last_7_article_count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(last_7_article_count)
            }
            if (user_update_count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // user_update_count is a var property, so Kotlin gives no smart cast after the
                // null check and the value must be unwrapped with !!.
                writeInt(user_update_count!!)
            }
            if (subscribe_user_count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subscribe_user_count)
            }
            writeInt(if (is_uniq) 1 else 0)
            writeInt(if (is_attention) 1 else 0)
            writeInt(if (has_subscribed) 1 else 0)
            if (rank == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rank)
            }
            if (creator_info == null) {
                writeInt(0)
            } else {
                writeInt(1)
                creator_info.writeToParcel(parcel, flags)
            }
            // The UI selection flag is written too, so it survives parceling.
            writeInt(if (isSelected) 1 else 0)
        }

    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id "all" marks the all-subscriptions entry.
     */
    fun isAllSubscription(): Boolean {
        return channel_id == "all"
    }

    /**
     * The id "topic" marks this channel kind.
     */
    fun isLingoSubscription(): Boolean {
        return channel_id == "topic"
    }

    /**
     * The companion is named CREATOR so the Android framework can find it as this class's
     * Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionChannel> {
        override fun createFromParcel(source: Parcel): SubscriptionChannel {
            // These !! pass because the writer always writes channel_id and name, which are
            // non-null properties.
            val channelId = source.readString()!!
            val name = source.readString()!!
            val infoSources = if (source.readInt() == 0) {
                null
            } else {
                // The count follows flag 1, and the list is presized to it.
                val size = source.readInt()
                val outs = ArrayList<InfoSource>(size)
                (0 until size).forEach { _ ->
                    outs.add(InfoSource.CREATOR.createFromParcel(source))
                }
                outs
            }
            val description = source.readString()
            val surfaceUrl = source.readString()
            val keywords = source.createStringArrayList()
            val creator_id = source.readString()
            val theme_color = if (source.readInt() == 0) {
                null
            } else {
                ThemeColor.CREATOR.createFromParcel(source)
            }
            val can_edit = source.readInt() != 0
            val last_update_time = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }
            val article_count = if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }
            val last_7_article_count = if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }
            val user_update_count = if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }
            val subscribe_user_count = if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }
            val is_uniq = source.readInt() != 0
            val is_attention = source.readInt() != 0
            val has_subscribed = source.readInt() != 0
            val rank = if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }
            // CreatorInfo is written by its own writeToParcel but read through parcelize's
            // creator, so both must use the same format.
            val creator_info = if (source.readInt() != 0) {
                parcelableCreator<CreatorInfo>().createFromParcel(source)
            } else {
                null
            }
            // This is the last field read; a count that differs from the writes shifts every read
            // after the mismatch.
            val isSelected = source.readInt() != 0


            // The arguments are positional and must follow the constructor's parameter order.
            return SubscriptionChannel(
                channelId,
                name,
                infoSources,
                description,
                surfaceUrl,
                keywords,
                creator_id,
                theme_color,
                can_edit,
                last_update_time,
                article_count,
                last_7_article_count,
                user_update_count,
                subscribe_user_count,
                is_uniq,
                is_attention,
                has_subscribed,
                rank,
                creator_info,
                isSelected
            )
        }

        /**
         * The framework uses this to build typed arrays, filled with nulls.
         */
        override fun newArray(size: Int): Array<SubscriptionChannel?> {
            return arrayOfNulls(size)
        }
    }

}
