/*
 * Maps the integer VIP codes 0, 1 and 2 to enum values; fromCode throws IllegalArgumentException
 * for any other code.
 */
package com.vallatix.common.model

enum class VipStatus(val code: Int) {
    NoVip(0),
    Active(1),
    Expired(2);

    companion object {
        fun fromCode(code: Int): VipStatus {
            return when (code) {
                0 -> NoVip
                1 -> Active
                2 -> Expired
                else -> throw IllegalArgumentException("Unknown VipStatus code: $code")
            }
        }
    }
}
