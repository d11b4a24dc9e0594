/*
 * Holds optional icon and user name, both nullable, for a user.
 */
package com.vallatix.common.model

data class OpenUserInfo (
    val icon: String?,
    val user_name: String?
    )
