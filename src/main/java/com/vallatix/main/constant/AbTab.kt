/*
 * Maps integer codes to tabs; fromValue scans entries linearly and returns null for an unmatched
 * code such as 2.
 */
package com.vallatix.main.constant

enum class AbTab(
    val value: Int
) {
    Recommend(1),
    ;

    companion object {

        fun fromValue(value: Int): AbTab? {
            entries.forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
