/*
 * Holds one share choice: its id, icon resource and label.
 */
package com.vallatix.share.share

data class ShareOption(
    val id: String,
    val iconRes: Int,
    val label: String
)
