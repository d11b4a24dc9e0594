/*
 * Holds four nullable token and id strings, with no Parcel support.
 */
package com.vallatix.common.model

data class AccessToken(val access_token: String?, val refresh_token: String?, val openid: String?, val unionid: String?)
