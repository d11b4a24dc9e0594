/*
 * Immutable pair of a user's icon and user_name values.
 */
package com.vallatix.user.model

data class UpdateUserInfo(val icon: String,
                          val user_name: String)
