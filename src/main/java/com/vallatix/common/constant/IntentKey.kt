/*
 * Intent extra names, view tag strings and home-action keys. A sending and a receiving screen meet
 * only on these exact strings.
 */
package com.vallatix.common.constant

//Intent keys
const val KEY_INDEX = "index"
const val KEY_TYPE = "type"
const val KEY_TITLE = "title"
const val KEY_URL = "url"
const val KEY_HIDE_TITLE = "hide_title"
const val KEY_NEED_POP_TO_ROOT = "needPopToRoot"
const val KEY_HIDE_TITLEBAR = "hideTitleBar"
const val KEY_NEED_ZOOM = "needZoom"
const val KEY_READNAME = "readName"
//转场类型
const val KEY_TRANSITION_TYPE = "transitionType"

//View的Tag
const val TAG_USERNAME_TAG_NAME = "setUserName"
const val TAG_SUBSCRIBE_NAME = "setSubscribeName"
const val TAG_TITLE_KEY_NAME = "setTitleKeyName"
const val TAG_LIBRARY_TAG_NAME = "setLibraryTagName"

//Home操作ACtion
const val KEY_HOME_ACTION_OPERATE_KEY = "home_action_operate_key"//key
const val KEY_HOME_ACTION_OPERATE_CHANNEL_ID = "home_action_operate_channelId"
const val KEY_HOME_ACTION_OPERATE_BACK_HOME = "page_operate_backhome"//返回homeValue
