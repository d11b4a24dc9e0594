/*
 * Holds two plain integer counts, entry_count and ext_count.
 */
package com.vallatix.common.model

data class LibraryDetailInfo(
    val entry_count: Int,
    val ext_count: Int
)
