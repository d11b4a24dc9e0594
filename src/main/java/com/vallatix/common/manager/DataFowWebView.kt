/*
 * Plain holder for list query state and entries that ArticleManager serializes to JSON.
 */
package com.vallatix.common.manager

class DataFowWebView(
    var sortType: Int,
    var unread: Boolean,
    var cursor: String,
    var channelIds: List<String>,
    var infoSourceId: String,
    var infos: List<EntryData>,
    var infoSourceType: String?,
)
