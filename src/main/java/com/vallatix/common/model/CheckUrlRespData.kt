/*
 * Parcelable record of a URL with its type and name, plus a changeable, nullable local id.
 */
package com.vallatix.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckUrlRespData(
    val url: String,
    val type: String,
    val name: String,
    var updateLocalId: String?,
) : Parcelable
