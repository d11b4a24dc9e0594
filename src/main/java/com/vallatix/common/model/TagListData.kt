/*
 * Wraps a list of TagListItem entries as a single data value.
 */
package com.vallatix.common.model

data class TagListData(
        val list : List<TagListItem>
)
