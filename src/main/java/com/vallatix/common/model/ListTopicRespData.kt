/*
 * Response payload for one page of topics, with paging cursor and daily update count.
 */
package com.vallatix.common.model

data class ListTopicRespData (
    val topics: List<Topic>,
    val cursor: String,
    val has_more: Boolean,
    val topic_update_cnt_today: Int
)
