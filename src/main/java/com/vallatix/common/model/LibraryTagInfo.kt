/*
 * Parcelable tag record whose tag text is mutable while id and count stay fixed.
 */
package com.vallatix.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LibraryTagInfo(
    val id: String,
    var tag: String,
    val count: Int
) : Parcelable
