/*
 * Paged LabelInfo result; every field is nullable and defaults to zero or an empty list.
 */
package com.vallatix.common.model

data class LabelInfoList(
    val curPage: Int? = 0,
    val offset: Int? = 0,
    val size: Int? = 0,
    val total: Int? = 0,
    val pageCount: Int? = 0,
    val datas: List<LabelInfo>? = ArrayList()
)
