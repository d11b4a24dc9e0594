/*
 * Wraps a list of UserSubscribe entries in one container object.
 */
package com.vallatix.common.model

data class UserSubscribes(
    val user_subscribes: List<UserSubscribe>
)
