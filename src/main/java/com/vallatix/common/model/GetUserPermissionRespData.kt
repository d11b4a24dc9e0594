/*
 * Parcelable permission data with an integer status, a Long expire_time and a mutable show_welfare
 * flag.
 */
package com.vallatix.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetUserPermissionRespData(
    val permissions: List<UserPermissionInfo>?,
    val status: Int,
    val expire_time: Long,
    var show_welfare: Boolean,
) : Parcelable
