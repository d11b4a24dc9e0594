/*
 * Key names for parameters given to H5 pages, plus the topic action values.
 */
package com.vallatix.common.constant

/**
 * 打开H5参数
 * **/
//页面参数
const val KEY_H5_PARAMS = "params"
//话题相关
const val KEY_TOPIC_ID = "topicId"
const val KEY_TOPIC_DETAIL = "topicDetail"
const val KEY_CHANNEL_ID = "channelId"
const val KEY_ACTION_TYPE = "actionType"
/**
 * Values stored under KEY_ACTION_TYPE.
 */
const val KEY_ACTION_TYPE_SUBSCRIBE = "subscribe"
const val KEY_ACTION_TYPE_UNSUBSCRIBE = "unsubscribe"
const val KEY_ACTION_TYPE_CREATE = "create"
const val KEY_ACTION_TYPE_UPDATE = "update"
