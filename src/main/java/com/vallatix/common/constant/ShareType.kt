/*
 * Share target identifiers. Matching is on the exact value, and save_image uses a different case
 * style from the rest.
 */
package com.vallatix.common.constant

const val SHARE_TYPE_WECHAT = "WeChat" //微信
const val SHARE_TYPE_WECHAT_CIRCLE = "WeChatMoments" //朋友圈
const val SHARE_TYPE_COPY_LINK = "CopyLink" //复制链接
const val SHARE_TYPE_CREATE_IMAGE = "GenerateImage" //生成图片
const val SHARE_TYPE_COPY_TEXT = "CopyText" //复制文本
const val SHARE_TYPE_SAVE_IMAGE = "save_image" //保存图片
