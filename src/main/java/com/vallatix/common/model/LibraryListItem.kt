/*
 * Library entry with an integer type, a string id and a non-null detail typed Any, which callers
 * must cast themselves.
 */
package com.vallatix.common.model

data class LibraryListItem(
    val entry_type: Int,
    val entry_id: String,
    val detail: Any,
)
