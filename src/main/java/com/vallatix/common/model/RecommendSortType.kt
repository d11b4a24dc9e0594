/*
 * Maps integer sort codes to constants; fromValue returns null when no code matches.
 */
package com.vallatix.common.model

enum class RecommendSortType(val value: Int) {
    Recommend(2),  // 推荐
    PubTime(1),  // 发布时间
    ;

    companion object {
        fun fromValue(value: Int): RecommendSortType? {
            return values().find { it.value == value }
        }
    }
}
