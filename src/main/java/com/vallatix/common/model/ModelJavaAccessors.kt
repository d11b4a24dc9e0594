package com.vallatix.common.model

/*
 * Java-style accessors of the Kotlin models, for code written against their getter and setter
 * form (TabTrackFragment). Each reads or writes the property of the same name.
 */

fun ArticleListData.getEntry_id() = entry_id
fun ArticleListData.getEntry_type() = entry_type
fun ArticleListData.getTopic_id() = topic_id
fun ArticleListData.getMeta_data() = meta_data
fun ArticleListData.getArticle_type() = article_type
fun ArticleListData.getUser_has_like() = user_has_like
fun ArticleListData.setUser_has_like(value: Boolean) { user_has_like = value }

fun TopicArticleListData.getTopic_info() = topic_info
fun TopicArticleListData.getArticles() = articles

fun TopicInfo.getTopic_id() = topic_id
fun TopicInfo.getName() = name
fun TopicInfo.getCan_edit() = can_edit
fun TopicInfo.setHas_updated(value: Boolean) { has_updated = value }

fun SearchSource.getUrl() = url
fun SearchSource.getUrl_title() = url_title
fun SearchSource.getSafeSourceId() = safeSourceId
fun SearchSource.getSafeSourceRoot() = safeSourceRoot
fun SearchSource.setShielded(value: Boolean) { shielded = value }
