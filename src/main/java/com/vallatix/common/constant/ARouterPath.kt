/*
 * Route path strings for ARouter; AgreementDialog passes ARTICLE_DETAIL_ACTIVITY to ARouter
 * build() to open a protocol link. A route resolves only when the string exactly equals the path
 * declared on its target.
 */
package com.vallatix.common.constant

/**
 * ARouter uses a path's first segment as its default group, such as splash, main, login, user or
 * webview here. Editing that segment moves the route to another group.
 */
const val MAIN_ACTIVITY_SPLASH = "/splash/activity/splash"
const val MAIN_ACTIVITY_ONBORARDING = "/main/activity/onboarding"
const val MAIN_ACTIVITY_SETTING = "/main/activity/SettingActivity"
const val MAIN_ACTIVITY_SET_NAME = "/main/activity/SetNameActivity"
const val MAIN_ACTIVITY_HOME = "/main/activity/home"
const val MAIN_ARTICLE_ITEM_ADAPTER_NEW = "/main/article/adapternew"
const val ARTICLE_DETAIL_ACTIVITY = "/main/article/ArticleDetailActivity"
/**
 * Service paths sit beside activity paths in the same list, so the prefix alone does not tell a
 * screen from a service.
 */
const val LOGIN_SERVICE_LOGIN = "/login/service/login"
const val LOGIN_ACTIVITY_LOGIN_PHONE = "/login/activity/login"
const val LOGIN_ACTIVITY_LOGIN_ACCOUNT = "/login/activity/login/account"
const val MAIN_ACTIVITY_TEST = "/main/activity/test"
const val USER_ACTIVITY_INFO = "/user/activity/info"
const val USER_ACTIVITY_SETTING = "/user/activity/SettingActivity"
const val USER_ACTIVITY_SHOW_SETTING = "/user/activity/ShowSettingActivity"
const val USER_ACTIVITY_THEME_SETTING = "/user/activity/ThemeSettingActivity"
const val USER_ACTIVITY_FEEDBACK = "/user/activity/FeedbackActivity"
const val USER_ACTIVITY_FONTSIZE_SETTING = "/user/activity/FontSizeSettingActivity"
const val USER_SERVICE_USER = "/user/service/user"
const val MAIN_SERVICE_HOME = "/main/service/home"
const val MAIN_SERVICE_WELFARE = "/main/servive/walfare"
const val COMMON_WEBVIEW_ACTIVITY = "/webview/common/activity"
const val JSBRIDGE_WEBVIEW_ACTIVITY = "/vallatix/jsbridge/activity"
const val ARTICLE_AUDIO_PALYER_ACTIVITY = "/main/player/AudioPlayerActivity"
