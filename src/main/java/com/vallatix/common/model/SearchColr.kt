/*
 * Maps integer search codes to constants; fromValue scans every entry, returning null when none
 * match.
 */
package com.vallatix.common.model

enum class SearchColr(val value: Int) {
    Recommend(1),       // 首页推荐
    Subscription(2),      // 订阅
    ;

    companion object {
        fun fromValue(value: Int): SearchColr? {
            return values().find { it.value == value }
        }
    }
}
