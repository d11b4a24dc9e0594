/*
 * Pairs a WelvinexDaily with a mutable canCreate flag, and is not Parcelable.
 */
package com.vallatix.common.model

data class CreateWelvinexDailyData(
    val daily: WelvinexDaily,
    var canCreate: Boolean,
)
