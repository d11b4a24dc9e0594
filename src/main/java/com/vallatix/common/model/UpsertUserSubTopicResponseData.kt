/*
 * Parcelable wrapper that holds a single subscribe_id string.
 */
package com.vallatix.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel read and write code.
 */
@Parcelize
data class UpsertUserSubTopicResponseData(
    val subscribe_id: String
) : Parcelable
