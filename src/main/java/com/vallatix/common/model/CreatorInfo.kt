/*
 * Parcelable record of a user's id, nickname and avatar, all non-null strings.
 */
package com.vallatix.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatorInfo(
    val user_id:String,
    val user_nickname:String,
    val user_avatar:String
):Parcelable
