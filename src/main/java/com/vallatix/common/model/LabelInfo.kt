/*
 * Parcelable label record with a mutable id, optional tag text and checked flag.
 */
package com.vallatix.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelInfo(
    var id: Int,
    var tag: String?,
    var check: Boolean
) : Parcelable
