/*
 * Plain holder of a user's display and translation preferences, each field defaulting to false,
 * empty or zero.
 */
package com.vallatix.common.model

data class UserSettingInfo(
    val show_again: Boolean = false,
    var summary_lang_type: String = "", //总结翻译语种类型
    var installed: Boolean = false,//是否已安装
    var is_translated: Boolean = false,//默认是否翻译原文
    var reader_type: Int = 0,//查看全文模式
    var page_layout: Int = 0,//布局方式
    var font_size: Int = 0//字体大小
)
