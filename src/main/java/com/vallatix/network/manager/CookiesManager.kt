/*
 * Keeps one cookie header value in shared-preference storage under a single key. saveCookies
 * overwrites it, cookies reads it back, and encodeCookie turns Set-Cookie lines into the value to
 * store.
 */
package com.vallatix.network.manager

import com.vallatix.framework.utils.SPStorageUtil

/**
 * Cookie管理，保存登录和注册接口返回的cookie
 */
object CookiesManager {

    private const val KEY_COOKIES = "http_cookies"

    /**
     * 已保存的cookie，未保存时为空字符串
     */
    val cookies: String?
        get() = SPStorageUtil.getInstance().getStringValueBySP(KEY_COOKIES, "")

    /**
     * 保存cookie
     */
    fun saveCookies(cookies: String) {
        SPStorageUtil.getInstance().putStringValueBySP(KEY_COOKIES, cookies)
    }

    /**
     * 把多个Set-Cookie合成一个Cookie请求头的值，只取每项的name=value，同名的后者覆盖前者
     * 例如 ["a=1; Path=/", "b=2; HttpOnly"] 得到 "a=1; b=2"
     */
    fun encodeCookie(cookies: List<String>): String {
        val pairs = LinkedHashMap<String, String>()
        cookies.forEach { cookie ->
            val pair = cookie.substringBefore(";").trim()
            // Entries with no '=' are dropped; a repeated name keeps its first position in the map
            // but takes the later value.
            if (pair.contains("=")) {
                pairs[pair.substringBefore("=")] = pair
            }
        }
        return pairs.values.joinToString("; ")
    }
}
