/*
 * Parcelable wrapper holding one AppVersion in its app_version field.
 */
package com.vallatix.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetLatestAppVersionRespData(
    val app_version: AppVersion,
) : Parcelable
