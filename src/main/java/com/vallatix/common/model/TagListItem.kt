/*
 * Pairs a numeric id with its tag text as a data value.
 */
package com.vallatix.common.model

data class TagListItem (
    val id :Int,
    val tag :String
    )
