/*
 * Holds seven immutable snake_case string fields, all required when it is constructed.
 */
package com.vallatix.user.model

data class WechatPayInfo(val appid: String, val mch_id: String, val nonce_str: String, val prepay_id: String, val sign: String, val time_stamp: String, val trade_type: String)
