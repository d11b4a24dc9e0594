/*
 * String names shared between code that sends and code that observes an event, two integer source
 * codes, and two storage keys. Senders and receivers match only on equal values, so a changed
 * value must reach both sides together.
 */
package com.vallatix.common.constant

//LiveEvent key
const val ACTION_PAY_SUCCESS = "action_pay_success"
const val ACTION_NATIVE_PAY_RESULT = "action_native_pay_resut"
const val ACTION_APP_SWITCH_FRONTBACK = "action_app_switch_frontback"
const val ACTION_REFRESH_HOME = "action_refresh_home"
const val ACTION_TOPIC_LIST_REFRESH = "action_topic_list_refresh"
const val ACTION_DAILY_LIST_REFRESH = "action_daily_list_refresh"
const val ACTION_TOPIC_SUBSCRIBE = "action_topic_subscribe"
const val ACTION_TOPIC_UNSUBSCRIBE = "action_topic_unsubscibe"
const val ACTION_TOPIC_CREATE = "action_topic_create"
const val ACTION_TOPIC_HAS_READ = "action_topic_has_read"
const val ACTION_ADD_SCRIBE_REFRESH = "action_add_subscribe_refresh"
const val ACTION_CANCEL_SCRIBE_REFRESH = "action_cancel_subscribe_refresh"
const val ACTION_HOME_PAGE_TRACKTAB_REFRESH = "action_home_page_tracktab_refresh"
const val ACTION_TRANSFER_H5_NOTIFICATION = "action_transfer_h5_notification" // 向H5推送消息
const val ACTION_USERINFO_CHANGE = "action_userinfo_change"
const val ACTION_ARTICLE_LIKE = "action_article_like"
const val ACTION_MODIFY_TRANSLATE_SETTING = "action_modify_translate_setting"
const val ACTION_ARTICLE_SOURCE_SHIELD_CHANGED = "action_article_source_shield_changed"
/**
 * Like ACTION_LOGIN_TIMEOUT, this value lacks the action_ prefix, so code cannot build or filter
 * keys by that prefix.
 */
const val ACTION_REPORT_READ_PROGRESS_ARTICLE = "report_read_progress_article"
const val ACTION_USER_LOGOUT = "action_user_logout"
const val ACTION_LOGIN_TIMEOUT = "login_token_timeout" // 登录态失效
const val ACTION_MYLIBRARY_REFRESH_TAGLIST = "action_mylibrary_refresh_tagList"
const val ACTION_USER_STATUS_CHANGE = "action_user_status_change" // 用户状态变化

/**
 * Being const val, these integers are inlined into every caller at compile time, so changing them
 * needs dependents rebuilt.
 */
const val APP_SOURCE = 10 // 业务来源:APP
const val APP_SUBSOURCE = 1001 // 子业务来源:安卓

//Sp key
const val USER_PHONE_NUMBER = "user_phone_number"
/**
 * Storage key: changing its value leaves data already saved under the old key unreachable.
 */
const val USER_INFO_DATA = "user_info_data"
