/*
 * Topic model holding stats, related articles and nested related topics; topic_id is the only
 * mutable field, and theme_color and is_today_cluster are optional with defaults.
 */
package com.vallatix.common.model

data class Topic(
    var topic_id: String,

    val name: String,

    val surface_url: String,

    // 多少篇文章生产
    val single_doc_cnt: Int,
    // 最后一次更新的时间
    val last_update_time: Long,
    // 今天有多少篇文章新增
    val user_update_cnt: Int,

    val abstract: String,
    // 主题下的相关文章
    val related_article: List<ArticleListData>,

    val related_topic: List<Topic>,

    // 封面主题色
    val theme_color: ThemeColor? = null,
    // 是不是今天的主题
    val is_today_cluster: Boolean = false

)
