/*
 * Holds a user's profile, tokens and binding flags; every field has a default, so a User can be
 * built empty and filled in later.
 */
package com.vallatix.common.model

/**
 * Unlike the Parcelize models, this class is not Parcelable.
 */
data class User(
    var pid: String? = null,
    var uid: String? = null,
    var user_name: String? = null,
    var icon: String? = null,
    var phone: String? = null,
    var binding_phone: Boolean = false,
    var binding_wechat: Boolean = false,
    var set_pwd: Boolean = false,
    var create_time: Int = 0,
    var auth_token: String? = null,
    var access_token: String? = null,
    var b_id: String? = null,
    var open_info: String? = null,
    var union_id: String? = null,
    var login_type: String? = null,
    var open_login_history_info: String? = null,
    var open_user_info: OpenUserInfo? = null,
    var bindInviteCode: Boolean = false,

    )
