/*
 * Parcelable invite status: a joined flag, a QR code URL, and a questionnaire's URL and title.
 */
package com.vallatix.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetUserInviteStatusRespData(
    val has_joined_invite: Boolean,
    val qr_code_url: String,
    val questionnaire_url: String,
    val questionnaire_title: String,
) : Parcelable
