/*
 * Pairs a single LibraryList with an accompanying integer type value.
 */
package com.vallatix.common.model

data class LibraryAllType(
    val data: LibraryList,
    val type: Int
)
