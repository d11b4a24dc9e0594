package com.vallatix.common.constant

/**
 * One event name covers both copy actions, and its name parameter tells them apart.
 */
const val SHARE_COPY = "custom_copy"//自定义事件  name:SHARE_TYPE_COPY_TEXT-复制全文  SHARE_TYPE_COPY_LINK-复制链接
