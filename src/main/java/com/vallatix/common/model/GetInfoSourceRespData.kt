/*
 * Wraps a single InfoSource in the info_source field, and is not Parcelable.
 */
package com.vallatix.common.model

data class GetInfoSourceRespData(
    val info_source: InfoSource,
)
