/*
 * Wraps a mutable list of SubscriptionChannel entries as one response payload.
 */
package com.vallatix.common.model

data class GuideChannelRespData(
    val channels: MutableList<SubscriptionChannel>
)
