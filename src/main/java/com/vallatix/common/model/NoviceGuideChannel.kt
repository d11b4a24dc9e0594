/*
 * Groups subscription channels under a domain with UI expand and selection flags.
 */
package com.vallatix.common.model

data class NoviceGuideChannel (
    val domain: String,
    var channels: List<SubscriptionChannel>,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false
)
