package com.vallatix.common.model

/**
 * 运营状态（op_status）的值，空字符串表示未上报过
 */
data class LocalStatus(
    val value: String
)
