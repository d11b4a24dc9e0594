/*
 * One page of LibraryListItem entries with a has_more flag and two totals.
 */
package com.vallatix.common.model

data class LibraryList(
    val has_more: Boolean,
    val total_num: Int,
    val total_list: Int,
    val list: List<LibraryListItem>
)
