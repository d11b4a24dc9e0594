/*
 * Carries one upload's identifiers, source type, parse status and progress as a Parcelable value.
 */
package com.vallatix.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only status and progress can change in place; other fields need copy().
 */
@Parcelize
data class UploadResult(
    val updateId: String,
    val type: UploadType,
    val fileID:String,
    var status: UploadParseStatus,
    var progress: Int = 0,
    val failedReason: String = "",
    val is_display:Boolean = true,
    val app_upload_history_id:String = ""
) : Parcelable
