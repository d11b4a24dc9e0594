/*
 * Collects the string names of the bridge handlers the web page can call. Each is a compile-time
 * constant, copied into the code that uses it. Changing a value changes the name pages have to
 * use, but renaming a constant does not.
 */
package com.vallatix.common.jsbridge

object HandlerName {
    /**
     * The constant name and the value differ, and the value is getLoginStatus.
     */
    const val HANDLER_NAME_SET_GET_LOGIN_STATUS = "getLoginStatus"
    const val HANDLER_NAME_NAVIGATOR_TO = "navigateTo"
    const val HANDLER_NAME_GET_UIINFO = "getUIInfo"
    const val HANDLER_NAME_PAY_ACTION = "payAction"

    const val HANDLER_NAME_ONBOARDING_ACTION = "onboardingAction"
    const val HANDLER_NAME_OPENSYSTEMWEB_ACTION = "openSystemWebPage"
    const val HANDLER_NAME_ARTICLEACTION = "articleAction"
    const val HANDLER_NAME_TOPIC_ACTION = "topicAction"
    const val HANDLER_NAME_CHANNELACTION = "channelAction"
    const val HANDLER_NAME_PUSH_ACTION = "pushAction"
    const val HANDLER_NAME_CACHE_ACTION = "cacheAction"
    const val HANDLER_NAME_ACTION = "action"
    const val HANDLER_NAME_SET_LOGIN = "login"
    const val HANDLER_NAME_GET_USERINFO = "getUserInfo"
    const val HANDLER_NAME_REPORT_READ_PROGRESS = "reportReadProgress" // 当前页面阅读进度上报
    const val HANDLER_NAME_ENABLE_BACK = "enableBack" //当前页面是否可以返回
    const val HANDLER_NAME_SHARE = "share"
    const val HANDLER_NAME_DOWNLOAD_IMAGE = "downloadImage"
    const val HANDLER_NAME_COPY_TEXT = "copyText" //复制文本

    /**
     * Both constants say PAGE, while their values say Webview.
     */
    const val HANDLER_NAME_CLOSE_PAGE = "closeWebview"
    const val HANDLER_NAME_OPEN_PAGE = "openWebview"

    const val HANDLER_NAME_OPEN_ORIGINAL_PAGE = "openOriginalPage"


    const val HANDLER_NAME_BROADCAST_MESSAGE = "broadcastMessage"//广播消息

    const val HANDLER_NAME_TOAST = "toast" //吐司消息
    const val HANDLER_NAME_MULTI_TOAST = "toastAction" //多吐司消息

    const val HANDLER_NAME_HAS_CLIENT = "hasClient"
}
