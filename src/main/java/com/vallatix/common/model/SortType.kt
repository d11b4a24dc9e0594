/*
 * Maps sort codes to constants; here Recommend is 1, unlike RecommendSortType's 2.
 */
package com.vallatix.common.model

enum class SortType(val value: Int) {
    Recommend(1),  // 推荐
    PubTime(2),  // 发布时间
    ;

    companion object {
        fun fromValue(value: Int): SortType? {
            return values().find { it.value == value }
        }
    }
}
