/*
 * Wraps a list of LabelInfo so the whole list can be parcelled at once.
 */
package com.vallatix.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelInfoData(val list: List<LabelInfo>) : Parcelable
