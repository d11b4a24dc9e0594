/*
 * Defines the network layer's host URLs, H5 policy links and fixed path and header keys. When the
 * system property is set, the four API hosts all resolve to it. Otherwise each host is chosen by
 * checking debug first, then pre-release, and falls back to production. The H5 host ignores the
 * property; in debug or pre-release it uses the configured H5 test URL when that is non-empty, and
 * the two policy links append their paths to whichever host is chosen. These are top-level vals,
 * so the property and environment flags are read once, when the file is first used, and later
 * changes have no effect.
 */
package com.vallatix.network.constant

import com.vallatix.framework.helper.VallaTixAppHelper

/**
 * 网络库相关常量定义
 */
//本机接口地址：App启动前设置系统属性 vallatix.api.url（如 http://127.0.0.1:8080/，以"/"结尾），下面四个接口域名都指向它
val LOCAL_API_URL: String? = System.getProperty("vallatix.api.url")
//基础域名
val BASE_URL =LOCAL_API_URL ?: if (VallaTixAppHelper.isDebugEnv()) "https://qa-api.service.example/" else if (VallaTixAppHelper.isPreEnv()) "https://pre-api.service.example/" else "https://api.service.example/"
//认证域名
val LOGIN_URL =LOCAL_API_URL ?: if (VallaTixAppHelper.isDebugEnv()) "https://qa-api-passport.service.example/" else if (VallaTixAppHelper.isPreEnv()) "https://pre-api-passport.service.example/" else "https://api-passport.service.example/"
//公共域名
val PUB_URL =LOCAL_API_URL ?: if (VallaTixAppHelper.isDebugEnv()) "https://qa-api-public.service.example/" else if (VallaTixAppHelper.isPreEnv()) "https://pre-api-public.service.example/" else "https://api-public.service.example/"
//资料库接口域名
val LIBRARY_URL =LOCAL_API_URL ?: if (VallaTixAppHelper.isDebugEnv()) "https://qa-api.service.example/" else if (VallaTixAppHelper.isPreEnv()) "https://pre-api.service.example/" else "https://api.service.example/"
//h5 域名
val BASE_H5_URL =if (VallaTixAppHelper.isDebugEnv()) { if (VallaTixAppHelper.getH5TestUrl().isNotEmpty())  VallaTixAppHelper.getH5TestUrl() else "https://qa-h5.service.example"} else if (VallaTixAppHelper.isPreEnv()) { if (VallaTixAppHelper.getH5TestUrl().isNotEmpty())  VallaTixAppHelper.getH5TestUrl() else "https://pre-h5.service.example"} else "https://h5.service.example"
//用户协议地址
val APP_USER_POLICY_LINK = BASE_H5_URL+"/terms/user-service"
//隐私协议地址
val APP_PRIVATE_POLICY_LINK = BASE_H5_URL+"/terms/privacy"

const val KEY_SAVE_USER_REGISTER = "user/register"
const val KEY_SAVE_USER_LOGIN = "user/login"
/**
 * Response header name in lowercase, while KEY_COOKIE below is the request header name.
 */
const val KEY_SET_COOKIE = "set-cookie"
const val KEY_COOKIE = "Cookie"

const val ARTICLE_WEBSITE = "article"    //文章
const val COIN_WEBSITE = "lg/coin"       //积分
const val COLLECTION_WEBSITE = "lg/collect"    //收藏网站相关
const val NOT_COLLECTION_WEBSITE = "lg/uncollect"   //取消收藏网站相关

const val KEY_TOKEN = "token"
