/*
 * Describes an information source and carries it between Android components through a Parcel.
 * writeToParcel writes every field in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order. Any field that is added, removed or reordered must therefore be changed
 * on both sides together. Nullable Int and Boolean fields are preceded by a presence flag, where 0
 * means null and 1 means a value follows. Nullable strings rely on Parcel storing null directly.
 */
package com.vallatix.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description 信息源对象
 **/
data class InfoSource(
    // 信息源类型
        val info_source_type : Int,
    // 信息源id
    val info_source_id : String,
    // 信息源名称
    val info_source_name : String,
    // 信息源头像
    val info_source_profile : String?,
    // 信息源头像名称
    val info_source_profile_name : String,
    // 最后更新的时间
    val last_update_time : Long,
    // 信息源的根地址
    val info_source_root : String,
    // 信息源的描述
    val info_source_description : String?,
    // 信息源的类别
    val info_source_category : Int,
    // 推荐顺序号
    val rec_rank: Int?,
    // 是否已订阅
    var has_subscribed: Boolean?,

    // 订阅ID
    var subscription_id: String?,
    // 默认选中
    var default_select: Boolean,
    // 是否可取消
    var can_cancel: Boolean,

    // 用于订阅默认信源的选择状态补充
    var defaultSubsSelectStatus: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoSource> {
            override fun createFromParcel(parcel: Parcel): InfoSource {
                // Arguments follow the write order exactly. For example, has_subscribed false is
                // written as 1 then 0 and comes back as flag 1, then 0 != 0, which is false. A
                // null read for a required string makes the !! throw.
                return InfoSource(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<InfoSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(info_source_type)
        dest.writeString(info_source_id)
        dest.writeString(info_source_name)
        dest.writeString(info_source_profile)
        dest.writeString(info_source_profile_name)
        dest.writeLong(last_update_time)
        dest.writeString(info_source_root)
        dest.writeString(info_source_description)
        dest.writeInt(info_source_category)

        // A null rec_rank writes only the flag 0, so the reader skips the second readInt; a rank
        // of 5 writes 1 then 5.
        if (rec_rank == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(rec_rank)
        }

        if (has_subscribed == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (has_subscribed!!) 1 else 0)
        }

        dest.writeString(subscription_id)
        // Booleans go out as 1 or 0 and are read back as != 0.
        dest.writeInt(if (default_select) 1 else 0)
        dest.writeInt(if (can_cancel) 1 else 0)
        dest.writeInt(if (defaultSubsSelectStatus) 1 else 0)
    }
}
